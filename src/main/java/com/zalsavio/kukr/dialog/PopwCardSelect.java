/*
 * Shows a small list popup built from parallel lists of titles and icon resource ids, with
 * dividers between rows. It reports the tapped row's position through an IntCallback. Its size
 * follows the item count: 40dp per title plus 20dp, at a width that defaults to 140dp. Every tap
 * notifies the listener, if set, and then dismisses.
 */
package com.zalsavio.kukr.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalsavio.common.bean.CommonSelectBean;
import com.zalsavio.common.callback.IntCallback;
import com.zalsavio.common.decoration.ListDividerDecoration;
import com.zalsavio.common.utils.ScreenUtils;
import com.zalsavio.common.view.BasePopupWindow;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.adapter.CommonSelectAdapter;

import java.util.ArrayList;
import java.util.List;

public class PopwCardSelect extends BasePopupWindow {

    private View contentView;

    private IntCallback listener;

    /**
     * Rows are added here once, in the constructor; positions reported to the listener index into
     * this order.
     */
    List<CommonSelectBean> items = new ArrayList<>();

    private CommonSelectAdapter adapter;

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Uses the default 140dp width.
     */
    public PopwCardSelect(Context context, android.view.View view, List<String> titles, List<Integer> resIds) {
        this(context, view, titles, resIds, 140);
    }

    public PopwCardSelect(Context context, android.view.View view, List<String> titles, List<Integer> resIds, int width) {
        // With three titles the height is dp2px(40 * 3 + 20) = dp2px(140); titles must not be
        // null, since its size is read here.
        super(view, ScreenUtils.dp2px( width ), ScreenUtils.dp2px( 40 * titles.size() + 20));

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.custom_popw_card_select, null);

        RecyclerView dataList = contentView.findViewById(R.id.recyclerview);

        dataList.setLayoutManager(new LinearLayoutManager(context));

        // Pairs titles and resIds by index, so resIds needs at least as many entries as titles or
        // get throws IndexOutOfBoundsException.
        for (int i = 0; i < titles.size(); i++) {
            CommonSelectBean selectBean = new CommonSelectBean();
            selectBean.setValue(titles.get(i));
            selectBean.setResId(resIds.get(i));
            items.add(selectBean);
        }

        adapter = new CommonSelectAdapter();

        adapter.addData(items);

        dataList.addItemDecoration(new ListDividerDecoration(context, LinearLayoutManager.VERTICAL, 1));

        dataList.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, android.view.View view, int position) {
                if (listener != null) {
                    listener.onInt(position);
                }
                dismiss();
            }
        });

        setContentView(contentView);
        setClippingEnabled( false );
        // Reapplies the constructor's size after the content view is set, using the same formulas.
        setWidth(ScreenUtils.dp2px( width ));
        setHeight(ScreenUtils.dp2px( 40 * titles.size() + 20));
        setFocusable( true );
        setAnimationStyle( R.style.popupCenterAnimation );
        setBackgroundDrawable( new ColorDrawable( Color.TRANSPARENT ) );
    }

    public void setListener(IntCallback listener) {
        this.listener = listener;
    }


}
