/*
 * Gives list fragments the same setup as BaseRecyclerViewActivity. initViews finds the empty
 * panel, the swipe layout and the recycler view, then sends pull-to-refresh to refresh and taps on
 * the empty panel to reload, which each subclass supplies. pageStatus holds one of the PAGE_STATUS
 * numbers, which BaseRecyclerviewBinding maps to the list (1), the progress container (2) and the
 * empty panel (3 to 6).
 */
package com.telrevan.train2teacher.base;

import android.databinding.ObservableInt;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.telrevan.train2teacher.R;

/**
 * Fragment counterpart of the recycler-view activity base, with the same page states and view
 * ids.
 */
public abstract class BaseRecyclerViewFragment extends BaseFragment {

    View internalEmpty = null;
    public SwipeRefreshLayout mSwipeRefresh = null;
    public RecyclerView mRecyclerView = null;
    public LinearLayoutManager mLayoutManager = null;

    /**
     * Starts at 2, the LOADING value.
     */
    protected ObservableInt pageStatus = new ObservableInt(2);
    /**
     * These numbers must match the status checks in BaseRecyclerviewBinding and
     * BaseExpandableListviewBinding, or the wrong panel shows.
     */
    protected int PAGE_STATUS_SHOW = 1;
    protected int PAGE_STATUS_LOADING = 2;
    protected int PAGE_STATUS_NETWORK_ERROR = 3;
    protected int PAGE_STATUS_SERVER_ERROR = 4;
    protected int PAGE_STATUS_DATA_EMPTY = 5;
    protected int PAGE_STATUS_OTHER_ERROR = 6;


    @Override
    public void initViews() {
        // $ searches rootView, so initViews must run after onActivityCreated has set it. All three
        // ids must exist in the layout.
        internalEmpty = $(R.id.internalEmpty);
        mSwipeRefresh = $(R.id.mSwipeRefresh);
        mRecyclerView = $(R.id.mRecyclerView);

        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

        // Tapping the empty view calls reload, while pull-to-refresh calls refresh.
        internalEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reload();
            }
        });

    }

    public abstract void reload();

    /**
     * Ends only the swipe spinner; pageStatus and the visible panel stay as they were.
     */
    public void hideLoadingStatus() {
        mSwipeRefresh.setRefreshing(false);
    }

}
