/*
 * Binds fixed-size image tiles in one of two modes chosen with setMode. Mode 1 only displays the
 * images. In mode 2 the last position is drawn as an add tile, and the other tiles may show a
 * close icon that reports their position through the IntCallback given to setListener. Each bind
 * also rebuilds the tile's layout params, so its spacing depends on where it sits in the list.
 */
package com.zalsavio.kukr.ui.income.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalsavio.common.callback.IntCallback;
import com.zalsavio.common.utils.CommonUtils;
import com.zalsavio.common.utils.ScreenUtils;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.ui.income.bean.TaskDetailsImageBean;

public class TaskDetailsImageAdapter extends BaseQuickAdapter<TaskDetailsImageBean, BaseViewHolder> {


    /**
     * 1 shows images only; 2 adds the trailing add tile and optional close icons. For any other
     * value no image is loaded.
     */
    private int mode = 1;
    /**
     * Read only in mode 2, and only for tiles other than the last.
     */
    private boolean showClose = true;

    private IntCallback listener;

    public TaskDetailsImageAdapter() {
        super(R.layout.item_task_details_imgae);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setShowClose(boolean showClose) {
        this.showClose = showClose;
    }

    public int getMode() {
        return mode;
    }

    public void setListener(IntCallback listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskDetailsImageBean item) {
        ((ImageView) helper.getView(R.id.image)).setImageDrawable(null);
        if (this.mode == 1) {
            CommonUtils.loadImage(item.getUrl(), ((ImageView) helper.getView(R.id.image)));
            helper.setVisible(R.id.iv_close, false);
        } else if (this.mode == 2) {
            // In mode 2 the last cell is the "add" button
            if ((this.getItemCount()-1)== helper.getLayoutPosition()){
                helper.setVisible(R.id.iv_close, false);
                helper.setBackgroundRes(R.id.image,R.mipmap.img_businesscard_add2);
            }else {
                if (this.showClose) {
                    helper.setVisible(R.id.iv_close, true);
                } else {
                    helper.setVisible(R.id.iv_close, false);
                }
                // Resets the background so a view recycled from the add tile does not keep the add
                // icon behind the image.
                helper.setBackgroundRes(R.id.image,0);
                CommonUtils.loadImage(item.getUrl(), ((ImageView) helper.getView(R.id.image)));
            }
        }
        RelativeLayout ll = helper.getView(R.id.ll_item_task_img);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // The first tile gets 15dp on both sides and each later tile 15dp on its right only. With
        // three tiles, positions 0, 1 and 2 get (15,15), (0,15) and (0,15); a single tile gets
        // 15dp on both sides.
        if ((this.getItemCount()-1)== helper.getLayoutPosition()){
            if (this.getItemCount()==1){
                params.setMargins(ScreenUtils.dp2px(15f),0,ScreenUtils.dp2px(15f),0);
            }else {
                params.setMargins(0,0,ScreenUtils.dp2px(15f),0);
            }
        }else {
            if (helper.getLayoutPosition() ==0){
                params.setMargins(ScreenUtils.dp2px(15f),0,ScreenUtils.dp2px(15f),0);
            }else {
                params.setMargins(0,0,ScreenUtils.dp2px(15f),0);
            }
        }



        // Every tile is set to 110dp square, which replaces the WRAP_CONTENT size given above.
        params.width = ScreenUtils.dp2px(110f);
        params.height = ScreenUtils.dp2px(110f);

        // The position is read when the click happens, not captured at bind time, so it is still
        // right after items shift. Nothing happens when no listener is set.
        helper.getView(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onInt(helper.getLayoutPosition());
                }
            }
        });

        ll.setLayoutParams(params);
    }
}
