/*
 * A callback contract for a RecyclerView's scroll-state changes and its scroll deltas dx and dy.
 */
package com.telrevan.train2teacher.widgets;

import android.support.v7.widget.RecyclerView;

public interface OnRecyclerViewScrollListener {
    void onScrollStateChanged(RecyclerView recyclerView, int newState);
    void onScrolled(RecyclerView recyclerView, int dx, int dy);
}
