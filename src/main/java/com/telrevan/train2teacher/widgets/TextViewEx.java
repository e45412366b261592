/*
 * It has only the XML-inflation constructor, so it can come from layouts but not from code given
 * just a context.
 */
package com.telrevan.train2teacher.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Layouts use it as a plain TextView; no caller uses more of it.
 */
public class TextViewEx extends TextView {

    public TextViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
