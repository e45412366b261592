/*
 * Keeps its own copy of the banner list, which the pager's adapter reads. setViewUrls refreshes
 * the adapter and restarts a self-reposting runnable that steps the pager; onDetachedFromWindow
 * stops it. Each page is a fresh ImageView whose tap reports the index it was built for.
 */
package com.telrevan.train2teacher.widgets;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.telrevan.train2teacher.data.bean.BannerItem;
import com.telrevan.train2teacher.utils.DataBindUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager of banner images that moves to the next banner every few seconds and reports taps by
 * banner index.
 */
public class BannerLayout extends FrameLayout {
    /**
     * Milliseconds between automatic page changes.
     */
    private static final long INTERVAL = 4000;
    private ViewPager mViewPager;
    private List<BannerItem> items = new ArrayList<>();
    private OnBannerItemClickListener listener;

    private Runnable advance = new Runnable() {
        @Override
        public void run() {
            // With 0 or 1 banners nothing moves, but the runnable keeps reposting. The modulo
            // wraps: with 3 banners, page 2 goes to page 0.
            if (items.size() > 1) {
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % items.size());
            }
            // Reposting itself keeps the cycle going until removeCallbacks drops it.
            postDelayed(this, INTERVAL);
        }
    };

    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public int getItemPosition(Object object) {
                // Pages are rebuilt whenever the banners change.
                return POSITION_NONE;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView image = new ImageView(getContext());
                DataBindUtils.imageUrl(image, items.get(position).getImg());
                image.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // position is fixed when the page is built; pages are rebuilt on every
                            // change, so it stays the current index.
                            listener.onItemClick(position);
                        }
                    }
                });
                // instantiateItem must add the view to the container itself and return it as the
                // page key, which isViewFromObject then matches by identity.
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Copies the banners, so the caller may keep changing its own list.
     */
    public void setViewUrls(List<BannerItem> banners) {
        items.clear();
        items.addAll(banners);
        mViewPager.getAdapter().notifyDataSetChanged();
        // Dropping any pending run first keeps a single cycle going however often banners are set;
        // the first step comes a full interval later.
        removeCallbacks(advance);
        postDelayed(advance, INTERVAL);
    }

    public void setOnBannerItemClickListener(OnBannerItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the reposting runnable once the view leaves the window; it restarts only on the
        // next setViewUrls.
        removeCallbacks(advance);
        super.onDetachedFromWindow();
    }

    public interface OnBannerItemClickListener {
        void onItemClick(int index);
    }
}
