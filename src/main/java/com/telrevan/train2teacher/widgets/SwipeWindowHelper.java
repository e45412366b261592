/*
 * Drives a swipe-back gesture from one window's touch stream. processTouchEvent must see every
 * event before normal dispatch and keeps its state between events in startX, canSlide and
 * isSliding. The screen below comes from App's ActivityLifecycleHelper, and each new content
 * offset goes to App.onSlideBack, followed by a final call with true and 0 when the settle
 * animation ends.
 */
package com.telrevan.train2teacher.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;

import com.telrevan.train2teacher.App;

/**
 * Swipe from the left edge to go back: the window's content follows the finger while App moves
 * the previous screen along. Released past a third of the width, the activity finishes;
 * otherwise the content slides back.
 */
public class SwipeWindowHelper {
    private Window mWindow;
    private int edgeSize;
    private int touchSlop;
    private float startX;
    private boolean canSlide = false;
    private boolean isSliding = false;

    public SwipeWindowHelper(Window window) {
        mWindow = window;
        // 20dp in pixels: 60 at density 3.
        edgeSize = (int) (20 * window.getContext().getResources().getDisplayMetrics().density);
        // Movement under the system touch slop still counts as a tap, not a swipe.
        touchSlop = ViewConfiguration.get(window.getContext()).getScaledTouchSlop();
    }

    /**
     * Returns true while a swipe owns the touch, so the caller skips normal dispatch.
     */
    public boolean processTouchEvent(MotionEvent ev) {
        final App app = (App) mWindow.getContext().getApplicationContext();
        final View content = mWindow.findViewById(android.R.id.content);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only a touch at the left edge with a screen below to reveal can start a swipe.
                startX = ev.getRawX();
                // getRawX is in screen coordinates, so the edge here is the screen's left edge.
                canSlide = startX < edgeSize && app.getActivityLifecycleHelper().getPreActivity() != null;
                // The down event is never consumed, so the views below receive it as usual.
                return false;
            case MotionEvent.ACTION_MOVE:
                if (!canSlide) {
                    return false;
                }
                float dx = ev.getRawX() - startX;
                if (!isSliding) {
                    // Small or leftward moves return false and reach the views unchanged.
                    if (dx < touchSlop) {
                        return false;
                    }
                    isSliding = true;
                    // The views that got the down event let go of it.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    content.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                // Clamped at 0 so the content never moves left of its place.
                content.setX(Math.max(0, dx));
                app.onSlideBack(false, content.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                canSlide = false;
                if (!isSliding) {
                    return false;
                }
                isSliding = false;
                // Integer division: for a width of 1080 the threshold is 360, so a release at 361
                // finishes and a release at 360 slides back.
                final boolean finish = content.getX() > content.getWidth() / 3;
                // Animates from the release point either fully off screen or back to 0, using
                // ValueAnimator's default duration.
                ValueAnimator animator = ValueAnimator.ofFloat(content.getX(), finish ? content.getWidth() : 0);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        content.setX((float) animation.getAnimatedValue());
                        app.onSlideBack(false, content.getX());
                    }
                });
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        app.onSlideBack(true, 0);
                        if (finish) {
                            Activity activity = (Activity) mWindow.getContext();
                            activity.finish();
                            // The content is already off screen, so the normal exit animation is
                            // turned off.
                            activity.overridePendingTransition(0, 0);
                        }
                    }
                });
                animator.start();
                return true;
        }
        return false;
    }
}
