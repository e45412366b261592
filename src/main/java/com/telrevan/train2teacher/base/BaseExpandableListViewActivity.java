/*
 * Base activity for screens built around a pull-to-refresh ExpandableListView with an empty or
 * error view. initViews, called after the layout is set, finds the three views by id, sends swipe
 * refreshes to refresh and sends taps on the empty view to reload. The load-outcome methods record
 * the page state in the observable pageStatus and dismiss any loading snackbar.
 */
package com.telrevan.train2teacher.base;

import android.databinding.ObservableInt;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ExpandableListView;

import com.telrevan.train2teacher.R;
import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;

public abstract class BaseExpandableListViewActivity extends BaseActivity {

    View internalEmpty = null;
    public SwipeRefreshLayout mSwipeRefresh = null;
    public ExpandableListView mExpandableListView = null;

    /**
     * Observable so that bound layouts can react to it; it starts at 2, the loading value, and
     * holds one of the PAGE_STATUS values below.
     */
    protected ObservableInt pageStatus = new ObservableInt(2);
    protected int PAGE_STATUS_SHOW = 1;
    protected int PAGE_STATUS_LOADING = 2;
    protected int PAGE_STATUS_NETWORK_ERROR = 3;
    protected int PAGE_STATUS_SERVER_ERROR = 4;
    protected int PAGE_STATUS_DATA_EMPTY = 5;
    protected int PAGE_STATUS_OTHER_ERROR = 6;
    Snackbar loadingSnackBar;


    @Override
    public void initViews() {
        // The layout must contain internalEmpty, mSwipeRefresh and mExpandableListView, or the
        // listener setup below fails.
        internalEmpty = $(R.id.internalEmpty);
        mSwipeRefresh = $(R.id.mSwipeRefresh);
        mExpandableListView = $(R.id.mExpandableListView);

        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

        internalEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reload();
            }
        });

    }

    public abstract void reload();

    public void loadSuccess() {
        pageStatus.set(PAGE_STATUS_SHOW);
        mSwipeRefresh.setRefreshing(false);
        if (loadingSnackBar != null) {
            loadingSnackBar.dismiss();
            SnackbarManager.dismiss();
        }
    }

    public void connectFailed() {
        // Unlike loadSuccess and loadEmpty, this method and loadError leave the refresh spinner
        // running; hideLoadingStatus also stops the spinner.
        pageStatus.set(PAGE_STATUS_NETWORK_ERROR);
        if (loadingSnackBar != null) {
            loadingSnackBar.dismiss();
            SnackbarManager.dismiss();
        }
    }

    public void loadError() {
        pageStatus.set(PAGE_STATUS_SERVER_ERROR);
        if (loadingSnackBar != null) {
            loadingSnackBar.dismiss();
            SnackbarManager.dismiss();
        }
    }

    public void loadEmpty() {
        pageStatus.set(PAGE_STATUS_DATA_EMPTY);
        mSwipeRefresh.setRefreshing(false);
        if (loadingSnackBar != null) {
            loadingSnackBar.dismiss();
            SnackbarManager.dismiss();
        }
    }


    public void hideLoadingStatus() {
        if (loadingSnackBar != null) {
            loadingSnackBar.dismiss();
            SnackbarManager.dismiss();
        }
        mSwipeRefresh.setRefreshing(false);

    }


}
