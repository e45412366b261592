/*
 * Keeps a nullable reference mode and two public ratio fields, which onMeasure reads on every
 * pass; it rewrites only the width spec, and only in HEIGHT mode.
 */
package com.telrevan.train2teacher.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that, once setReference(HEIGHT) is called, takes its width from its height:
 * width = height * ratioWidth / ratioHeight. Without a reference it measures as a plain
 * ImageView.
 */
public class RatioImageView extends ImageView {

    public enum ReferenceType {
        HEIGHT
    }

    private ReferenceType reference = null;
    public double ratioWidth = 1;
    public int ratioHeight = 1;

    public RatioImageView(Context context) {
        super(context);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setReference(ReferenceType reference) {
        this.reference = reference;
        // requestLayout makes the new mode apply at once; changing the ratio fields later needs
        // its own layout request.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (reference == ReferenceType.HEIGHT) {
            int height = MeasureSpec.getSize(heightMeasureSpec);
            // A height of 300 with ratioWidth 1.5 and ratioHeight 1 gives an exact width of 450.
            // The height spec's size is used whatever its mode.
            widthMeasureSpec = MeasureSpec.makeMeasureSpec((int) (height * ratioWidth / ratioHeight), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
