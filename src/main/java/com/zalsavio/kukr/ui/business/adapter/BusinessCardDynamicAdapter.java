/*
 * Binds one dynamic-feed row: its text, type title and icon, publish time, a nested three-column
 * image grid and a nested list of guestbook comments. Each call to convert builds new child
 * adapters for both nested lists and fills them from the bean, and hides a nested list when its
 * source list is null or empty. Praise, more, guestbook and portrait taps are registered as child
 * clicks of this outer adapter. A tap on a comment goes to the GuestbookClickListener set through
 * setListener, along with the outer row's position. The mode field only decides whether the more
 * button is visible.
 */
package com.zalsavio.kukr.ui.business.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalsavio.common.decoration.GridSpacingDecoration;
import com.zalsavio.common.utils.ScreenUtils;
import com.zalsavio.common.utils.StringUtil;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.ui.business.bean.BusinessCardDynamicBean;
import com.zalsavio.kukr.ui.business.bean.CardGuestbookBean;
import com.zalsavio.kukr.ui.home.activity.ImageBrowseActivity;
import com.zalsavio.kukr.ui.income.bean.TaskDetailsImageBean;
import com.zalsavio.kukr.utils.ConstantImage;

import java.util.ArrayList;
import java.util.List;

public class BusinessCardDynamicAdapter extends BaseQuickAdapter<BusinessCardDynamicBean, BaseViewHolder> {
    /**
     * 0 时显示更多按钮
     */
    private int mode = 1;
    /**
     * Receives comment taps from the nested guestbook lists. It may stay null, and then those taps
     * are ignored.
     */
    private GuestbookClickListener listener;

    public BusinessCardDynamicAdapter() {
        super(R.layout.item_business_card_dynamic);
    }

    /**
     * The mode is read only inside convert, so call this before the data is bound, or refresh the
     * rows afterwards.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    protected void convert(final BaseViewHolder holder, BusinessCardDynamicBean bean) {
        holder.setText(R.id.tv_content, bean.getRemark());
        // The same type value picks both the title text and the icon resource.
        holder.setText(R.id.tv_type, ConstantImage.titles.get(bean.getType()));
        holder.setImageResource(R.id.iv_type, ConstantImage.DynamicRes.get(bean.getType()));
        holder.setText(R.id.tv_publish_time, bean.getShowTime());

        RecyclerView recyclerView = holder.getView(R.id.recyclerview);
        // Vertical scrolling is turned off so the grid lays out all its rows at full height and
        // the outer list does all the scrolling.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        // The 10dp spacing decoration is added only when the nested list has none yet, or when its
        // first slot reads null. This keeps a recycled row from gaining another decoration on each
        // bind.
        if (recyclerView.getItemDecorationCount() > 0) {
            if (recyclerView.getItemDecorationAt(0) == null) {
                recyclerView.addItemDecoration(new GridSpacingDecoration(mContext, ScreenUtils.dp2px(10), false));
            }
        } else {
            recyclerView.addItemDecoration(new GridSpacingDecoration(mContext, ScreenUtils.dp2px(10), false));
        }
        // A new image adapter is made on each bind. It is attached only when there are images;
        // otherwise the grid is just hidden.
        TaskImageAdapter adapter = new TaskImageAdapter();
        adapter.setShowMode(1);
        List<String> imagesList = bean.getImagesList();
        if (imagesList != null && imagesList.size() != 0) {
            recyclerView.setVisibility(View.VISIBLE);
            List<TaskDetailsImageBean> data = new ArrayList<>();
            // Each URL is wrapped in its own TaskDetailsImageBean in the same order, so three URLs
            // give three grid cells.
            for (int j = 0; j < imagesList.size(); j++) {
                data.add(new TaskDetailsImageBean(imagesList.get(j)));
            }
            adapter.setNewData(data);
            recyclerView.setAdapter(adapter);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
        // Only status 1 shows the filled praise icon; any other value shows the plain one.
        if (bean.getThumbUpStatus() == 1) {
            holder.setImageResource(R.id.iv_praise, R.mipmap.ic_businesscard_praise_pre);
        } else {
            holder.setImageResource(R.id.iv_praise, R.mipmap.ic_businesscard_praise);
        }
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Gathers the non-empty URLs from the grid's data and opens the image browser. The
                // tapped position is passed on unchanged.
                List<TaskDetailsImageBean> data = adapter.getData();
                List<String> imageList = new ArrayList<>();

                for (int i = 0; i < data.size(); i++) {
                    String itemTitle = data.get(i).getUrl();
                    if (!StringUtil.isNullOrEmpty(itemTitle)) {
                        imageList.add(itemTitle);
                    }
                }
                ImageBrowseActivity.start(mContext, imageList, position, 1);
            }
        });
        holder.setText(R.id.tv_praise_times, String.valueOf(bean.getThumbUpCount()));

        // These ids are delivered to the item child click listener of this outer adapter, not
        // handled here.
        holder.addOnClickListener(R.id.iv_praise);
        // Visibility is set on every bind because rows are recycled. setVisible(false) makes the
        // button invisible, but it still takes its space.
        if (mode == 0) {
            holder.setVisible(R.id.iv_more, true);
        } else {
            holder.setVisible(R.id.iv_more, false);
        }
        holder.addOnClickListener(R.id.iv_more);
        holder.addOnClickListener(R.id.ll_guestbook);
        holder.addOnClickListener(R.id.card_list_portrait);
        RecyclerView recyclerView2 = holder.getView(R.id.recyclerview2);
        // Keeps the nested comment list from taking focus when it is bound.
        recyclerView2.setFocusable(false);
        holder.setText(R.id.tv_guestbook, String.valueOf(bean.getCommentCount()));
        List<CardGuestbookBean> guestbookList = bean.getCommentList();
        if (guestbookList != null && guestbookList.size() != 0) {
            recyclerView2.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager2 = new LinearLayoutManager(mContext) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            recyclerView2.setLayoutManager(layoutManager2);
            GuestbookAdapter guestbookAdapter = new GuestbookAdapter();
            guestbookAdapter.setNewData(bean.getCommentList());
            recyclerView2.setAdapter(guestbookAdapter);
            guestbookAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The comment is read from the nested adapter by its own index. The position
                    // reported is the outer row's adapter position, read at tap time; RecyclerView
                    // gives NO_POSITION (-1) if the row is no longer bound.
                    CardGuestbookBean item = (CardGuestbookBean) adapter.getData().get(position);
                    if (listener != null) {
                        listener.onGuestbookClick(item, holder.getAdapterPosition());
                    }
                }
            });
        } else {
            recyclerView2.setVisibility(View.GONE);
        }
    }

    public void setListener(GuestbookClickListener l) {
        this.listener = l;
    }

    public interface GuestbookClickListener {
        void onGuestbookClick(CardGuestbookBean item, int position);
    }
}
