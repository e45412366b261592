/*
 * Passes touches on rows to a GestureDetector and calls onItemClick, which subclasses override,
 * when the detector reports a single tap.
 */
package com.telrevan.train2teacher.utils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Reports a single tap on a row as onItemClick with the row's adapter position; the touch still
 * reaches the row itself.
 */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    private final GestureDetector gestureDetector;

    public RecyclerItemClickListener(Context context) {
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true makes the detector's onTouchEvent return true for the up event of
                // a tap, and that return value is what triggers onItemClick.
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        // Because of the &&, the detector only sees events that land on a row. The position can be
        // RecyclerView.NO_POSITION (-1) while a row is leaving the adapter.
        if (child != null && gestureDetector.onTouchEvent(e)) {
            onItemClick(child, rv.getChildAdapterPosition(child));
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public void onItemClick(View view, int position) {
    }
}
