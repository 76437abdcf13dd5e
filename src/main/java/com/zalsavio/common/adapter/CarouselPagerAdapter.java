/*
 * Supplies a ViewPager with one ImageView page per CarouselBean, loading the image from the bean's
 * URL through CommonUtils.loadImage, or from its resource id through Glide when the URL is null or
 * empty. instantiateItem adds each page to the container and destroyItem removes it;
 * isViewFromObject works because the page view itself is the key. A click on a page passes that
 * bean's link URL to the StringCallback, which is read at click time, so setClickListener may be
 * called after pages already exist.
 */
package com.zalsavio.common.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zalsavio.common.bean.CarouselBean;
import com.zalsavio.common.callback.StringCallback;
import com.zalsavio.common.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class CarouselPagerAdapter extends PagerAdapter {

    private Context context;
    private List<CarouselBean> beans;
    private StringCallback clickListener;

    public CarouselPagerAdapter(Context context) {

        this(context, null);
    }

    /**
     * A null list is replaced by an empty ArrayList, so getCount and beans.get never run on null.
     */
    public CarouselPagerAdapter(Context context, List<CarouselBean> beans) {

        this.context = context;
        if (beans != null) {
            this.beans = beans;
        } else {
            this.beans = new ArrayList<CarouselBean>();
        }
    }

    /**
     * Returns the adapter's own list, so anything added or removed through it changes what
     * getCount reports.
     */
    public List<CarouselBean> getBeans() {

        return beans;
    }

    public void setClickListener(StringCallback clickListener) {

        this.clickListener = clickListener;
    }

    @Override
    public int getCount() {

        return beans.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {

        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup view, final int position) {

        ImageView image = new ImageView(context);
        CarouselBean bean = beans.get(position);
        if (bean != null) {
            String imgUrl = bean.getImgUrl();
            // Captured as final so the click listener can hand this page's link on later.
            final String linkUrl = bean.getLinkUrl();
            int imgId = bean.getImgId();
            // Without a URL the page falls back to the bean's resource id and loads it with Glide.
            if (imgUrl == null || "".equals(imgUrl)) {

                Glide.with(context).load(imgId).into(image);
            } else {
                CommonUtils.loadImage(imgUrl, image);
            }
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.addView(image);
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (clickListener != null) {

                        clickListener.onString(linkUrl);
                    }
                }
            });
        }
        return image;
    }

    @Override
    public void destroyItem(ViewGroup view, int position, Object object) {

        // The object is the ImageView returned by instantiateItem, so the cast holds.
        view.removeView((View) object);
    }
}
