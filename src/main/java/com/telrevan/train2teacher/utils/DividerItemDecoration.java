/*
 * A RecyclerView decoration that reserves one pixel after each child in getItemOffsets and paints
 * that strip in onDraw, so the line never overlaps item content. Any orientation other than
 * LinearLayoutManager.VERTICAL is treated as horizontal.
 */
package com.telrevan.train2teacher.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.telrevan.train2teacher.R;

/**
 * A 1px line after each row of a vertical list, or after each column of a horizontal one.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int orientation;

    public DividerItemDecoration(Context context, int orientation) {
        // This public constructor reads the colour resource; the package-private one takes a
        // colour int directly, which is how ListItemDecoration uses it.
        this(orientation, ContextCompat.getColor(context, R.color.divider));
    }

    DividerItemDecoration(int orientation, int color) {
        this.orientation = orientation;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, 1);
        } else {
            outRect.set(0, 0, 1, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == LinearLayoutManager.VERTICAL) {
                // Spans the list's inner width between its left and right padding and runs from
                // the child's bottom edge one pixel down, the strip reserved above; the last child
                // gets a line too.
                c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(), child.getBottom() + 1, paint);
            } else {
                c.drawRect(child.getRight(), parent.getPaddingTop(), child.getRight() + 1, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
