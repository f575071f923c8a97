/*
 * Banner of the find tab: a pager of slides, each an image from a URL (through the image loader),
 * an image resource, or a ready view such as a native ad. start() turns the pages every few
 * seconds; a tap reports the slide's position.
 */
package com.lorvatia.ifont.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.flyco.banner.widget.Banner.base.BaseBanner;
import com.lorvatia.ifont.beans.BannerItem;
import com.lorvatia.ifont.beans.FontInfo;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;
import java.util.List;

public class SimpleImageBanner extends ViewPager {

    private static final long PERIOD_MS = 5000;

    private final List<BannerItem> items = new ArrayList<>();
    private BaseBanner.OnItemClickL itemClickListener;
    private boolean autoScroll;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            if (items.size() > 1) {
                setCurrentItem((getCurrentItem() + 1) % items.size(), true);
            }
            postDelayed(this, PERIOD_MS);
        }
    };

    public SimpleImageBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleImageBanner init(boolean autoScroll) {
        this.autoScroll = autoScroll;
        return this;
    }

    public SimpleImageBanner setData(List<BannerItem> data) {
        items.clear();
        items.addAll(data);
        setAdapter(new SlideAdapter());
        return this;
    }

    public void start() {
        removeCallbacks(turnPage);
        if (autoScroll) {
            postDelayed(turnPage, PERIOD_MS);
        }
    }

    public void setOnItemClickL(BaseBanner.OnItemClickL listener) {
        itemClickListener = listener;
    }

    /** Loads a font's slide image into the image loader's cache before it is shown. */
    public static void preloadSlide(Context context, ImageLoadingListener listener, FontInfo info) {
        if (info.getSlideUrl() != null && ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().loadImage(info.getSlideUrl(), listener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }

    private class SlideAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            BannerItem item = items.get(position);
            View slide;
            if (item.data instanceof View) {
                slide = (View) item.data;
                if (slide.getParent() != null) {
                    ((ViewGroup) slide.getParent()).removeView(slide);
                }
            } else {
                ImageView image = new ImageView(getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                if (item.imgUrl != null && ImageLoader.getInstance().isInited()) {
                    ImageLoader.getInstance().displayImage(item.imgUrl, image);
                } else if (item.resId != -1) {
                    image.setImageResource(item.resId);
                }
                image.setContentDescription(item.title);
                slide = image;
            }
            slide.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position);
                    }
                }
            });
            container.addView(slide);
            return slide;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
