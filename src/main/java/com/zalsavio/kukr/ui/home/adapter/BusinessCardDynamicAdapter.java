/*
 * Binds each business-card dynamic item to an item_home_card_dynamic row: avatar, name, remark,
 * type icon, time, industry, member and real-name badges, and praise state and counts. Each row
 * holds two nested RecyclerViews, a three-column image grid and a comment list; both are hidden
 * when their list is empty, and their adapters are recreated on every bind. Taps on the praise,
 * more, guestbook and portrait views go through the adapter's child-click listener. Image taps
 * open ImageBrowseActivity, and comment taps go to the OnGuestbookClickListener together with the
 * row position.
 */
package com.zalsavio.kukr.ui.home.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.zalsavio.common.decoration.GridSpacingDecoration;
import com.zalsavio.common.utils.CommonUtils;
import com.zalsavio.common.utils.ScreenUtils;
import com.zalsavio.common.utils.StringUtil;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.ui.business.adapter.GuestbookAdapter;
import com.zalsavio.kukr.ui.business.adapter.TaskImageAdapter;
import com.zalsavio.kukr.ui.business.bean.BusinessCardDynamicBean;
import com.zalsavio.kukr.ui.business.bean.CardGuestbookBean;
import com.zalsavio.kukr.ui.home.activity.ImageBrowseActivity;
import com.zalsavio.kukr.ui.income.bean.TaskDetailsImageBean;
import com.zalsavio.kukr.utils.ConstantImage;

import java.util.ArrayList;
import java.util.List;

public class BusinessCardDynamicAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<BusinessCardDynamicBean, com.chad.library.adapter.base.BaseViewHolder> {

    /**
     * Read when a comment is tapped, not when the row is bound, so setting it later still takes
     * effect.
     */
    private OnGuestbookClickListener guestbookListener;
    private int spanCount = 1;

    public BusinessCardDynamicAdapter() {
        super(R.layout.item_home_card_dynamic);
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder holder, BusinessCardDynamicBean item) {
        CommonUtils.loadImage(item.getCardAvatar(), (ImageView) holder.getView(R.id.card_list_portrait), R.mipmap.ic_my_defaultheadportrait);
        holder.setText(R.id.name, item.getName());
        holder.setText(R.id.tv_content, item.getRemark());
        // The item's type is looked up in ConstantImage.HomeRes, and the boxed value is unwrapped
        // into a background resource id.
        holder.setBackgroundRes(R.id.iv_type, ConstantImage.HomeRes.get(item.getType()).intValue());
        holder.setText(R.id.tv_publish_time, item.getShowTime());
        holder.setText(R.id.tv_industry, item.getIndustry());
        // Level 1 shows the member badge; other levels make it invisible, which keeps its space in
        // the layout.
        if (item.getLevel() == 1) {
            holder.setVisible(R.id.iv_member, true);
        } else {
            holder.setVisible(R.id.iv_member, false);
        }
        // Real-name status 1 shows the real-name icon; otherwise setGone removes the view from the
        // layout entirely.
        if (item.getRealNameStatus() == 1) {
            holder.setGone(R.id.iv_real_name, true);
            holder.setImageResource(R.id.iv_real_name, R.mipmap.ic_businesscard_autonym);
        } else {
            holder.setGone(R.id.iv_real_name, false);
        }
        RecyclerView imageRecycler = (RecyclerView) holder.getView(R.id.recyclerview);
        // A three-column grid with vertical scrolling switched off, so the nested grid never
        // scrolls on its own inside the outer list.
        imageRecycler.setLayoutManager(new GridLayoutManager(mContext, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // avoid stacking spacing decorations when the holder is rebound
        if (imageRecycler.getItemDecorationCount() > 0) {
            // When a decoration already exists, this branch adds one only if index 0 is null, so a
            // rebound holder keeps the single spacing decoration from its first bind.
            if (imageRecycler.getItemDecorationAt(0) == null) {
                imageRecycler.addItemDecoration(new GridSpacingDecoration(mContext, ScreenUtils.dp2px(10.0F), false));
            }
        } else {
            imageRecycler.addItemDecoration(new GridSpacingDecoration(mContext, ScreenUtils.dp2px(10.0F), false));
        }

        // A new image adapter is made on every bind, even when no images follow; it is attached
        // only when the list is non-empty, and a hidden grid keeps any adapter from an earlier
        // bind.
        TaskImageAdapter taskImageAdapter = new TaskImageAdapter();
        taskImageAdapter.setShowMode(1);
        List<String> imagesList = item.getImagesList();
        if (imagesList != null && imagesList.size() != 0) {
            imageRecycler.setVisibility(View.VISIBLE);
            List<TaskDetailsImageBean> list = new ArrayList<>();
            // Each URL is wrapped as it is, so the list a, b gives two TaskDetailsImageBean
            // entries in the same order.
            for (int i = 0; i < imagesList.size(); i++) {
                list.add(new TaskDetailsImageBean(imagesList.get(i)));
            }
            taskImageAdapter.setNewData(list);
            imageRecycler.setAdapter(taskImageAdapter);
        } else {
            imageRecycler.setVisibility(View.GONE);
        }

        if (item.getThumbUpStatus() == 1) {
            holder.setImageResource(R.id.iv_praise, R.mipmap.ic_businesscard_praise_pre);
        } else {
            holder.setImageResource(R.id.iv_praise, R.mipmap.ic_businesscard_praise);
        }

        taskImageAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                // Builds the URL list from the adapter's data, dropping null or empty entries, and
                // opens the browser at the tapped position with mode 1.
                List list = adapter.getData();
                List<String> urls = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    String s = ((TaskDetailsImageBean) list.get(i)).getUrl();
                    if (!StringUtil.isNullOrEmpty(s)) {
                        urls.add(s);
                    }
                }
                ImageBrowseActivity.start(mContext,urls,position,1);
            }
        });

        holder.setText(R.id.tv_praise_times, String.valueOf(item.getThumbUpCount()));

        // These four views are reported through the adapter's OnItemChildClickListener, which the
        // owner of this adapter sets.
        holder.addOnClickListener(R.id.iv_praise);
        holder.addOnClickListener(R.id.iv_more);
        holder.addOnClickListener(R.id.ll_guestbook);
        holder.addOnClickListener(R.id.card_list_portrait);

        RecyclerView commentRecycler = (RecyclerView) holder.getView(R.id.recyclerview2);
        // The nested comment list is made non-focusable so it does not take focus from the outer
        // list.
        commentRecycler.setFocusable(false);
        holder.setText(R.id.tv_guestbook, String.valueOf(item.getCommentCount()));
        // Comments get their own non-scrolling list and a new GuestbookAdapter on each bind; when
        // there are none, the list is hidden.
        if (item.getCommentList() != null && item.getCommentList().size() != 0) {
            commentRecycler.setVisibility(View.VISIBLE);
            commentRecycler.setLayoutManager(new LinearLayoutManager(mContext) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            GuestbookAdapter guestbookAdapter = new GuestbookAdapter();
            guestbookAdapter.setNewData(item.getCommentList());
            commentRecycler.setAdapter(guestbookAdapter);

            guestbookAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View itemView, int position) {
                    CardGuestbookBean commentBean = (CardGuestbookBean) adapter.getData().get(position);
                    if (guestbookListener != null) {
                        // holder.getAdapterPosition() is read at tap time, so it gives the row's
                        // current position, or RecyclerView.NO_POSITION if the row is no longer
                        // bound to one.
                        guestbookListener.onGuestbookClick(commentBean, holder.getAdapterPosition());
                    }
                }
            });
        } else {
            commentRecycler.setVisibility(View.GONE);
        }
    }

    public void setGuestbookListener(OnGuestbookClickListener guestbookListener) {
        this.guestbookListener = guestbookListener;
    }

    /**
     * Callback for comment taps, given the tapped comment and the index of its card row.
     */
    public interface OnGuestbookClickListener {
        void onGuestbookClick(CardGuestbookBean bean, int position);
    }
}
