/*
 * Shows an ad screen with a horizontal row of status labels taken from ConstantImage.adStatus, of
 * which at most one is selected at a time. initView builds the label beans with the first one
 * preselected and hands them to a PublishDynamicLabelAdapter in mode 1. initListener then attaches
 * the click handlers to that adapter, so initView must run first or adapter is still null. Header
 * taps go through onBaseClick. Of the CardRelationContract.View2 callbacks, only onRequestFinished
 * does anything: it dismisses the loading dialog.
 */
package com.zalsavio.kukr.ui.income.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalsavio.common.bean.CommonSelectBean;
import com.zalsavio.common.view.MaxRecyclerView;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.activity.BaseActivity;
import com.zalsavio.kukr.ui.business.adapter.PublishDynamicLabelAdapter;
import com.zalsavio.kukr.ui.business.contract.CardRelationContract;
import com.zalsavio.kukr.utils.ConstantImage;

import java.util.ArrayList;
import java.util.List;

public class AdActivity extends BaseActivity implements CardRelationContract.View2 {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerview1)
    MaxRecyclerView recyclerview1;
    @BindView(R.id.recyclerview2)
    MaxRecyclerView recyclerview2;
    @BindView(R.id.plugin)
    ImageView plugin;
    private PublishDynamicLabelAdapter adapter;


    @Override
    protected void initView() {
        title.setText("广告");
        plugin.setVisibility(View.VISIBLE);
        plugin.setImageResource(R.mipmap.ic_ad_add);
        getIntent();


        recyclerview1.setLayoutManager(new LinearLayoutManager(context));

        adapter = new PublishDynamicLabelAdapter();
        List<CommonSelectBean> list = new ArrayList<>();
        // Builds one CommonSelectBean per status label and selects only index 0, so labels A, B
        // and C open as [A selected, B, C]. An empty adStatus gives an empty row with nothing
        // selected.
        for (int i = 0; i < ConstantImage.adStatus.size(); i++) {
            list.add(new CommonSelectBean(i == 0, ConstantImage.adStatus.get(i)));
        }
        adapter.setMode(1);
        adapter.setNewData(list);
        // Returning false from canScrollVertically keeps the row sideways-only, so it does not
        // take vertical gestures.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerview1.setLayoutManager(layoutManager);
        recyclerview1.setAdapter(adapter);


        // Creates loadingDialog so onRequestFinished has something to dismiss; its null check
        // covers a call made before this line runs.
        initLoadingDialog();
    }

    @Override
    protected void initListener() {
        back.setOnClickListener(this);
        plugin.setOnClickListener(this);
        // Single-choice selection: the tapped position is selected and every other bean is
        // cleared, so tapping position 2 of [true,false,false] gives [false,false,true].
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List list = adapter.getData();
                for (int i = 0; i < list.size(); i++) {
                    if (i == position) {
                        ((CommonSelectBean) list.get(i)).setSelect(true);
                    } else {
                        ((CommonSelectBean) list.get(i)).setSelect(false);
                    }
                }
                // Rebinds the whole list because two beans can change at once, the old selection
                // and the new one.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onBaseClick(View v) {
        switch (v.getId()){
            case R.id.back:
                AdDetailsActivity.start(context);
                break;
            // The plugin icon is made visible with the add image in initView and opens
            // AdReleaseActivity.
            case R.id.plugin:
                AdReleaseActivity.start(context);
                break;
        }
    }

    @Override
    public void showRelationResult(String result) {
    }

    @Override
    public void showRelationMessage(String message) {
    }



    @Override
    public void onRequestFinished() {
        if (loadingDialog!=null) {
            loadingDialog.dismissDialog();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ad;
    }

    @Override
    public void onRequestFailed() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
