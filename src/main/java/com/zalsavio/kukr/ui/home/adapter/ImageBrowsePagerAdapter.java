/*
 * Pager adapter for a full-screen image browser, where each page is a zoomable PhotoView loaded
 * from one URL in items. instantiateItem inflates each page, adds it to the container and returns
 * the view itself as the page key. That is why isViewFromObject compares identities and
 * destroyItem removes that same view. A tap on a photo reports its page index through
 * pageListener.
 */
package com.zalsavio.kukr.ui.home.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.zalsavio.common.callback.IntCallback;
import com.zalsavio.common.utils.CommonUtils;
import com.zalsavio.kukr.R;

import java.util.ArrayList;
import java.util.List;

public class ImageBrowsePagerAdapter extends PagerAdapter {

    /**
     * Read at tap time, so it can be set after pages exist; while it is null, taps do nothing.
     */
    public IntCallback pageListener;
    private Context context;
    private List<String> items;

    public void setPageListener(IntCallback pageListener) {
        this.pageListener = pageListener;
    }


    public ImageBrowsePagerAdapter(Context context) {
        this(context, null);
    }

    /**
     * A null list becomes an empty one, so getCount returns 0 instead of failing.
     */
    public ImageBrowsePagerAdapter(Context context, List<String> items) {
        this.context = context;
        if (items != null) {
            this.items = items;
        } else {
            this.items = new ArrayList<>();
        }
    }

    /**
     * A null argument is ignored and the current list is kept; nothing is notified here, so the
     * pager sees a new size only after notifyDataSetChanged.
     */
    public void setItems(List<String> items) {
        if (items != null) {
            this.items = items;
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View itemView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_imgae_browse, null);
        PhotoView imageView = itemView.findViewById(R.id.image);
        CommonUtils.loadImage(items.get(position), imageView);
        imageView.setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(ImageView view, float x, float y) {
                if (pageListener != null){
                    // position is the page this view was created for, so tapping the third photo
                    // reports 2.
                    pageListener.onInt(position);
                }
            }
        });
        container.addView(itemView);
        return itemView;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
