/*
 * Feeds a ViewPager with rounded cover pages inflated from item_cover, cycling through the
 * CarouselBean list so the pager can look endless. With pageCount left at 0, getCount reports
 * Integer.MAX_VALUE and each position is mapped to a bean by taking it modulo the list size;
 * setPageCount sets a finite count instead. setBeans and setRoundRadius affect only pages created
 * after the call, since both values are read in instantiateItem. A click reports the raw pager
 * position to the IntCallback, not the bean index.
 */
package com.zalsavio.common.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zalsavio.common.R;
import com.zalsavio.common.bean.CarouselBean;
import com.zalsavio.common.callback.IntCallback;
import com.zalsavio.common.utils.CommonUtils;
import com.zalsavio.common.utils.ScreenUtils;
import com.zalsavio.common.view.ShapeImageView;

import java.util.ArrayList;
import java.util.List;

public class CoverPagerAdapter extends PagerAdapter {

    private List<CarouselBean> beans = new ArrayList<CarouselBean>();
    private LayoutInflater inflater;
    private Context context;
    private int roundRadius = 0;
    private int pageCount = 0;
    private IntCallback clickListener;

    public CoverPagerAdapter(Context context) {

        this.context = context;
        // The default corner radius is 5dp converted to pixels; setRoundRadius takes pixels
        // directly.
        roundRadius = ScreenUtils.dp2px(5f);
        inflater = LayoutInflater.from(context);
    }

    public void setPageCount(int count) {

        pageCount = count;
    }

    public void setRoundRadius(int radius) {

        roundRadius = radius;
    }

    public void setOnPageClickListener(IntCallback listener) {

        clickListener = listener;
    }

    /**
     * A null argument is ignored and the previous list is kept.
     */
    public void setBeans(List<CarouselBean> beans) {

        if (beans != null) {

            this.beans = beans;
        }
    }

    @Override
    public int getCount() {

        // Zero means unbounded: with pageCount 0 this returns Integer.MAX_VALUE, and with
        // pageCount 3 it returns 3.
        return pageCount == 0 ? Integer.MAX_VALUE : pageCount;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {

        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup view, final int position) {

        View coverView = inflater.inflate(R.layout.item_cover, null);
        ShapeImageView imageView = coverView.findViewById(R.id.image_cover);
        imageView.setRoundRadius(roundRadius);
        CarouselBean bean = null;
        // With an empty list bean stays null, so the page still gets its radius, scale type and
        // click handler but shows no loaded image.
        if (beans.size() != 0) {

            // The pager position wraps around the list, e.g. position 7 with 3 beans gives index
            // 1.
            int index = beans.size() == 0 ? 0 : position % beans.size();
            bean = beans.get(index);
        }
        if (bean != null) {
            String imgUrl = bean.getImgUrl();
            int imgId = bean.getImgId();
            if (imgUrl == null || "".equals(imgUrl)) {

                Glide.with(context).load(imgId).into(imageView);
            } else {
                CommonUtils.loadImage(imgUrl, imageView);
            }
        }
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (clickListener != null) {

                    // The raw position is passed, e.g. 7 rather than 1, so the receiver must
                    // reduce it to a bean index itself.
                    clickListener.onInt(position);
                }
            }
        });
        view.addView(coverView);
        return coverView;
    }

    @Override
    public void destroyItem(ViewGroup view, int position, Object object) {

        view.removeView((View) object);
    }
}
