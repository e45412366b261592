/*
 * A TextView that draws a white number on a red oval and shows or hides itself by the count alone.
 */
package com.telrevan.train2teacher.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Red round badge showing an unread count; hidden while the count is 0.
 */
public class BadgeView extends TextView {

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        background.setColor(Color.RED);
        setBackground(background);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        // Starts hidden until the first count arrives.
        setBadgeCount(0);
    }

    public void setBadgeCount(int count) {
        setText(String.valueOf(count));
        // Negative counts also hide it, although the text is still set.
        setVisibility(count > 0 ? VISIBLE : GONE);
    }
}
