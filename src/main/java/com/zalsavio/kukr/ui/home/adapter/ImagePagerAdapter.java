/*
 * Pages a list of image URLs in a ViewPager, inflating one image view per page when the pager asks
 * for it and removing it when the page is destroyed. The page view itself is the key object, so
 * isViewFromObject compares by identity.
 */
package com.zalsavio.kukr.ui.home.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalsavio.common.utils.CommonUtils;
import com.zalsavio.kukr.R;

import java.util.ArrayList;
import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {

    private Context context;
    /**
     * Never null: the constructor and setImages both refuse null and keep the list reference they
     * are given.
     */
    private List<String> images;

    public ImagePagerAdapter(Context context) {
        this(context, null);
    }

    public ImagePagerAdapter(Context context, List<String> beans) {
        this.context = context;
        if (beans != null) {
            images = beans;
        } else {
            images = new ArrayList<>();
        }
    }

    /**
     * A null argument keeps the current list; callers still need notifyDataSetChanged to refresh
     * the pager.
     */
    public void setImages(List<String> images) {
        if (images != null) {
            this.images = images;
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);//删除页卡
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {  //这个方法用来实例化页卡
        // Inflated without a parent and added to the container by hand, then returned as this
        // page's key.
        View view = ((LayoutInflater)context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_imgae_look,null);
        ImageView imageView = view.findViewById(R.id.image);
        CommonUtils.loadImage(images.get(position), imageView);
        container.addView(view);//添加页卡
        return view;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Works because instantiateItem returns the page view itself.
        return view == object;
    }

}
