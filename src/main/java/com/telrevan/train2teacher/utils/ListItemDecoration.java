/*
 * A vertical divider whose colour argument is a colour int passed straight to the paint, not a
 * resource id.
 */
package com.telrevan.train2teacher.utils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * The divider line of a vertical list, in the given colour.
 */
public class ListItemDecoration extends DividerItemDecoration {
    public ListItemDecoration(Context context, int color) {
        super(LinearLayoutManager.VERTICAL, color);
    }
}
