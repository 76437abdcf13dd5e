/*
 * A minimal ad details screen that sets its title, prepares the loading dialog and closes itself
 * when the back icon is tapped. It is opened through start. Its CardRelationContract.View2
 * callbacks do nothing except dismiss the loading dialog when a request finishes.
 */
package com.zalsavio.kukr.ui.income.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalsavio.kukr.R;
import com.zalsavio.kukr.activity.BaseActivity;
import com.zalsavio.kukr.ui.business.contract.CardRelationContract;

public class AdDetailsActivity extends BaseActivity implements CardRelationContract.View2 {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;

    @Override
    protected void initView() {
        title.setText("广告");
        getIntent();
        // Creates loadingDialog; onRequestFinished checks it for null, so it stays harmless if
        // called before this line runs.
        initLoadingDialog();
    }

    @Override
    protected void initListener() {
        back.setOnClickListener(this);
    }

    @Override
    public void onBaseClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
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
        return R.layout.activity_ad_details;
    }

    @Override
    public void onRequestFailed() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Starts this screen from the caller's context with a plain Intent that carries no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AdDetailsActivity.class);
        context.startActivity(intent);
    }
}
