/*
 * Shows one page per image and flips them on a timer, without the indicator or title views that
 * the library's Banner draws over the pages.
 */
package com.zk.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zk.banner.listener.OnBannerListener;
import com.zk.banner.loader.ViewLoaderInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the banner library's Banner (library not served by any reachable registry), written
 * from its callers in this app: a ViewPager with one page per image, drawn by the image loader.
 * start() builds the pages and flips to the next one every few seconds while the banner is attached;
 * a tap on a page calls OnBannerListener with its index.
 */
public class Banner extends FrameLayout {
    /**
     * The delay is fixed here, while the library's Banner lets callers set it with setDelayTime.
     */
    private static final long FLIP_DELAY = 3000;

    private final ViewPager mViewPager;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private ViewLoaderInterface mImageLoader;
    private List<?> mImages = new ArrayList<>();
    private Class<? extends ViewPager.PageTransformer> mTransformer;
    private OnBannerListener mOnBannerListener;
    private ViewPager.OnPageChangeListener mOnPageChangeListener;

    private final Runnable mFlip = new Runnable() {
        @Override
        public void run() {
            if (isAttachedToWindow() && mImages.size() > 1) {
                // From the last page this jumps straight back to page 0, where the library's
                // Banner adds extra pages to the pager so its loop keeps sliding forward.
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mImages.size());
                mHandler.postDelayed(this, FLIP_DELAY);
            }
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Banner setImageLoader(ViewLoaderInterface imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> images) {
        mImages = images == null ? new ArrayList<>() : images;
        return this;
    }

    public Banner setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        mTransformer = transformer;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        mOnBannerListener = listener;
        return this;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        if (mOnPageChangeListener != null) {
            mViewPager.removeOnPageChangeListener(mOnPageChangeListener);
        }
        mOnPageChangeListener = listener;
        mViewPager.addOnPageChangeListener(listener);
    }

    public Banner start() {
        if (mTransformer != null) {
            try {
                mViewPager.setPageTransformer(true, mTransformer.newInstance());
            } catch (InstantiationException | IllegalAccessException e) {
                throw new IllegalArgumentException(e);
            }
        }
        final List<?> images = mImages;
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @SuppressWarnings("unchecked")
            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, final int position) {
                View page = mImageLoader.createView(getContext());
                container.addView(page);
                mImageLoader.displayView(getContext(), images.get(position), page, null);
                page.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnBannerListener != null) {
                            mOnBannerListener.OnBannerClick(position);
                        }
                    }
                });
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        mHandler.removeCallbacks(mFlip);
        mHandler.postDelayed(mFlip, FLIP_DELAY);
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mHandler.removeCallbacks(mFlip);
        mHandler.postDelayed(mFlip, FLIP_DELAY);
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mFlip);
        super.onDetachedFromWindow();
    }
}
