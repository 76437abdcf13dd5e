/*
 * Lists marketing materials in a three-column grid grouped under section headers; a presenter
 * loads them, and each one opens by its type when tapped. initView creates the adapter and
 * presenter, starts the load and shows a loading dialog. The presenter reports back through
 * onPopularizeLoaded, onRequestFailed and onRequestFinished. Type codes link everything: 0 poster,
 * 1 leaflet, 2 roll-up banner, 3 brochure, 4 video. They are stored on each header and item when
 * the list is built and read again by both click listeners.
 */
package com.zalsavio.kukr.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalsavio.common.dialog.DialogManager;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.activity.BaseActivity;
import com.zalsavio.kukr.ui.home.adapter.MarketingPopularizeAdapter;
import com.zalsavio.kukr.ui.home.contract.MarketingPopularizeContract;
import com.zalsavio.kukr.ui.home.bean.MarketingBean;
import com.zalsavio.kukr.ui.home.bean.MarketingPopularizeBean;
import com.zalsavio.kukr.ui.home.bean.MarketingPopularizeContentBean;
import com.zalsavio.kukr.ui.home.presenter.MarketingPopularizePresenter;
import com.zalsavio.kukr.utils.Transform;

import java.util.ArrayList;
import java.util.List;

/**
 * 营销宣传素材
 */
public class MarketingPopularizeActivity extends BaseActivity implements MarketingPopularizeContract.MarketingPopularizeView {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.error)
    LinearLayout error;
    @BindView(R.id.error_hint)
    TextView errorHint;

    /**
     * Detached and set to null in onDestroy.
     */
    private MarketingPopularizePresenter presenter;

    /**
     * A single dialog is shown at load start and on every retry, and dismissed in
     * onRequestFinished.
     */
    private DialogManager loader = new DialogManager(); // 加载layout弹框
    private MarketingPopularizeAdapter marketingAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_marketing_popularize;
    }

    @Override
    protected void initView() {
        title.setText("营销素材");
        recyclerview.setLayoutManager(new GridLayoutManager(context, 3));
        // The adapter starts with no data, and the rows arrive later through setNewData in
        // onPopularizeLoaded.
        marketingAdapter = new MarketingPopularizeAdapter(R.layout.item_marketing_popularize, R.layout.item_marketing_popularize_header, null);
        recyclerview.setAdapter(marketingAdapter);


        // 获取数据
        presenter = new MarketingPopularizePresenter(context, MarketingPopularizeActivity.this);
        presenter.loadPopularizeContent();
        loader.showLoadingDialog(context);
    }


    @Override
    protected void initListener() {
        back.setOnClickListener(this);
        marketingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each row is either a header, marked by isHeader, or an item that wraps a
                // MarketingBean in t.
                List<MarketingPopularizeBean> marketingBeans = adapter.getData();
                // Taps on rows that are not headers do nothing in this listener.
                if (marketingBeans.get(position).isHeader) {
                    int type = marketingBeans.get(position).getType();
                    // Types 0 and 2 open the image listing, while 1, 3 and 4 open the brochure
                    // listing. Any other type does nothing.
                    switch (type) {
                        case 0: // 海报
                            PosterImageActivity.start(context, type);
                            break;
                        case 2: // 易拉宝
                            PosterImageActivity.start(context, type);
                            break;
                        case 1: // 传单
                        case 3: // 广告册
                        case 4: // 广告视频
                            BrochureActivity.start(context, type);
                            break;
                    }
                }

            }
        });
        marketingAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<MarketingPopularizeBean> marketingBeans = adapter.getData();
                // Uses t, the MarketingBean passed in when item rows are built in
                // onPopularizeLoaded; header rows are built without one.
                int type = marketingBeans.get(position).getType();
                String title = marketingBeans.get(position).t.getTitle();
                switch (type) {
                    case 0: // 海报
                        ImageEditActivity.start(context, marketingBeans.get(position).t.getId(),marketingBeans.get(position).t.getTitle());
                        break;
                    case 2: // 易拉宝
                    case 1: // 传单
                        // Banners and leaflets open in the image viewer at page 0 with download
                        // visible, because start sets no position or type.
                        List<MarketingBean> marketingBeanList = Transform.marketingBeanToList(marketingBeans.get(position).t);
                        ImageLookActivity.start(context, marketingBeanList);
                        break;
                    case 3: // 广告册
                        // Brochures open their url as a PDF and videos open their url in the video
                        // player, each with the item title.
                        PdfActivity.start(context, marketingBeans.get(position).t.getUrl(), title);
                        break;
                    case 4: // 广告视频
                        VideoActivity.start(context, marketingBeans.get(position).t.getUrl(), title);
                        break;
                }

            }
        });
    }

    @Override
    protected void onBaseClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            // This case is reached only after onRequestFailed, which is the only place that sets
            // this listener on the hint.
            case R.id.error_hint: // 点击重试
                presenter.loadPopularizeContent();
                loader.showLoadingDialog(context);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPopularizeLoaded(MarketingPopularizeContentBean bean) {
        // 有数据返回, 隐藏"错误提示"
        error.setVisibility(View.GONE);
        recyclerview.setVisibility(View.VISIBLE);

        // Sections are added in a fixed order: poster, banner, leaflet, brochure, video. Each is a
        // header followed by its items, and a section is skipped when its list is null or empty.
        // For example, 2 posters and 1 video give a header, 2 items, a header and 1 item, which is
        // five rows.
        List<MarketingPopularizeBean> marketingBeans = new ArrayList<>();

        // 添加需要的数据
        List<MarketingBean> orderList = bean.getPosterList();
        if (null != orderList && orderList.size() > 0) {
            marketingBeans.add(new MarketingPopularizeBean(true, "海报", R.mipmap.ic_marketing_material_poster, 0));
            for (MarketingBean order : orderList) {
                marketingBeans.add(new MarketingPopularizeBean(order, "海报", 0));
            }
        }

        orderList = bean.getPortableList();
        if (null != orderList && orderList.size() > 0) {
            marketingBeans.add(new MarketingPopularizeBean(true, "易拉宝", R.mipmap.ic_marketing_material_rollscreen, 2));
            for (MarketingBean order : orderList) {
                marketingBeans.add(new MarketingPopularizeBean(order, "易拉宝", 2));
            }
        }

        orderList = bean.getLeafletList();
        if (null != orderList && orderList.size() > 0) {
            marketingBeans.add(new MarketingPopularizeBean(true, "宣传单", R.mipmap.ic_marketing_material_leaflet, 1));
            for (MarketingBean order : orderList) {
                marketingBeans.add(new MarketingPopularizeBean(order, "宣传单", 1));
            }
        }

        orderList = bean.getBrochureList();
        if (null != orderList && orderList.size() > 0) {
            marketingBeans.add(new MarketingPopularizeBean(true, "宣传册", R.mipmap.ic_marketing_material_brochure, 3));
            for (MarketingBean order : orderList) {
                marketingBeans.add(new MarketingPopularizeBean(order, "宣传册", 3));
            }
        }

        orderList = bean.getVideoList();
        if (null != orderList && orderList.size() > 0) {
            marketingBeans.add(new MarketingPopularizeBean(true, "宣传视频", R.mipmap.ic_marketing_material_video, 4));
            for (MarketingBean order : orderList) {
                marketingBeans.add(new MarketingPopularizeBean(order, "宣传视频", 4));
            }
        }

        // The adapter is filled before the count check below, which relies on the new rows.
        marketingAdapter.setNewData(marketingBeans);

        // 没有数据返回, 显示"错误提示"
        if (marketingAdapter.getItemCount() == 0) {
            error.setVisibility(View.VISIBLE);
            recyclerview.setVisibility(View.GONE);
            errorHint.setText(R.string.error_hint_no_data);
            // The retry listener is removed, so tapping the no-data hint does not reload, unlike
            // the hint shown after a failure.
            errorHint.setOnClickListener(null);
        }
    }

    @Override
    public void onRequestFinished() {
        if (loader != null) {
            // Closes the loading dialog for both outcomes, success or failure.
            loader.dismissDialog();
        }
    }

    @Override
    public void onRequestFailed() {
        // The retry hint replaces the list only when nothing is shown yet. A failed retry
        // therefore keeps rows that loaded earlier.
        if (marketingAdapter.getItemCount() == 0) {
            error.setVisibility(View.VISIBLE);
            recyclerview.setVisibility(View.GONE);
            errorHint.setText(R.string.error_hint_retry);
            // Sends hint taps to onBaseClick, which reloads and shows the dialog again.
            errorHint.setOnClickListener(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detach();
            presenter = null;
            System.gc();
        }
    }

    // 跳转
    public static void start(Context mContext) {
         // No extras are passed.
         Intent intent =new Intent(mContext, MarketingPopularizeActivity.class);
        mContext.startActivity(intent);
    }

}
