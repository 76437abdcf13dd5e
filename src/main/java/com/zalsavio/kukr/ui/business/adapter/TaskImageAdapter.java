/*
 * Binds TaskDetailsImageBean items into square image cells of a grid whose cell size comes from
 * columnCount and the screen width. showMode chooses between plain display, an edit mode whose
 * last cell is an add-picture button, and display with a close icon on every cell. Taps on a close
 * icon report that cell's current layout position to onDeleteListener.
 */
package com.zalsavio.kukr.ui.business.adapter;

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

public class TaskImageAdapter extends BaseQuickAdapter<TaskDetailsImageBean, BaseViewHolder> {
    /**
     * 显示模式 1为显示图，2为编辑模式，3为显示图并可删除
     */
    private int showMode = 1;
    /**
     * Only read in edit mode, where it decides whether cells other than the last show the close
     * icon.
     */
    private boolean deletable = true;
    private IntCallback onDeleteListener;
    /**
     * Sets the cell size and, in edit mode, above 3 switches the add button to a different image.
     */
    private int columnCount = 3;

    public TaskImageAdapter() {
        super(R.layout.item_task_details_imgae);
    }

    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    public void setShowMode(int showMode) {
        this.showMode = showMode;
    }

    public int getShowMode() {
        return showMode;
    }

    public void setOnDeleteListener(IntCallback onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    /**
     * The recycled image is cleared first, then the cell is filled by showMode; a mode other than
     * 1 to 3 leaves the cleared image and the close icon's previous visibility.
     */
    @Override
    protected void convert(final BaseViewHolder helper, TaskDetailsImageBean item) {
        ((ImageView) helper.getView(R.id.image)).setImageDrawable(null);
        if (showMode == 1) {
            CommonUtils.loadImage(item.getUrl(), (ImageView) helper.getView(R.id.image));
            helper.setVisible(R.id.iv_close, false);
        } else if (showMode == 2) {
            // 编辑模式下最后一项为添加图片按钮
            if (getItemCount() - 1 == helper.getLayoutPosition()) {
                helper.setVisible(R.id.iv_close, false);
                // The last item's URL is never loaded in edit mode, since its cell always shows
                // the add-button image.
                if (columnCount > 3) {
                    helper.setImageResource(R.id.image, R.mipmap.ic_businesscard_product_pic);
                } else {
                    helper.setImageResource(R.id.image, R.mipmap.img_businesscard_addpicture);
                }

            } else {
                if (deletable) {
                    helper.setVisible(R.id.iv_close, true);
                } else {
                    helper.setVisible(R.id.iv_close, false);
                }

                helper.setBackgroundRes(R.id.image, View.VISIBLE);
                CommonUtils.loadImage(item.getUrl(), (ImageView) helper.getView(R.id.image));
            }
        } else if (showMode == 3) {
            CommonUtils.loadImage(item.getUrl(), (ImageView) helper.getView(R.id.image));
            helper.setVisible(R.id.iv_close, true);
        }

        RelativeLayout linearLayout = (RelativeLayout) helper.getView(R.id.ll_item_task_img);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Side = (screen width minus 10 dp of gap for each of columnCount + 1 gaps) / columnCount;
        // with 3 columns the gap is dp2px(40), so if that returns 120 on a 1080 px screen each
        // cell is (1080 - 120) / 3 = 320 px.
        params.height = params.width = (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px((columnCount + 1) * 10)) / columnCount;
        helper.addOnClickListener(R.id.close);
        // A fresh listener is set on every bind and reads the layout position only when clicked,
        // so the reported index follows the cell after items above it move.
        helper.getView(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onDeleteListener != null) {
                    onDeleteListener.onInt(helper.getLayoutPosition());
                }
            }
        });
        linearLayout.setLayoutParams(params);
    }
}
