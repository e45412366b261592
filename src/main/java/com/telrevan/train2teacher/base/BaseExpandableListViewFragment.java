/*
 * Fragment version of the expandable-list base: initViews finds the empty view, the swipe layout
 * and the list by id in rootView, sends swipe refreshes to refresh and sends taps on the empty
 * view to reload. The load-outcome methods set the observable pageStatus and dismiss any loading
 * snackbar. loadSuccess and loadEmpty also stop the refresh spinner, while connectFailed and
 * loadError leave it running.
 */
package com.telrevan.train2teacher.base;

import android.databinding.ObservableInt;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ExpandableListView;

import com.telrevan.train2teacher.R;
import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;

import rx.Subscription;

public abstract class BaseExpandableListViewFragment extends BaseFragment {

    Subscription loadDataSubscription;
    View internalEmpty = null;
    public SwipeRefreshLayout mSwipeRefresh = null;
    public ExpandableListView mExpandableListView = null;

    /**
     * Starts at 2, the loading value; bound layouts observe it, and it holds one of the
     * PAGE_STATUS values below.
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
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void initViews() {
        // $ searches rootView, which BaseFragment sets in onActivityCreated, so this must run
        // after that step; the layout needs all three ids.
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

    public void loadSuccess() {
        pageStatus.set(PAGE_STATUS_SHOW);
        mSwipeRefresh.setRefreshing(false);
        if (loadingSnackBar != null) {
            loadingSnackBar.dismiss();
            SnackbarManager.dismiss();
        }
    }

    public void connectFailed() {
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


    /**
     * Stops the snackbar and the spinner but leaves pageStatus as it was.
     */
    public void hideLoadingStatus() {
        if (loadingSnackBar != null) {
            loadingSnackBar.dismiss();
            SnackbarManager.dismiss();
        }
        mSwipeRefresh.setRefreshing(false);

    }

    public abstract void reload();

}
