/*
 * It has only the constructor used for XML inflation, so it can come from layouts but not from
 * code given just a context.
 */
package com.telrevan.train2teacher.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Layouts use it as a plain LinearLayout; no caller sets a ratio, so its size comes from the layout.
 */
public class RatioLinearLayout extends LinearLayout {

    public RatioLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
