/*
 * Shows a business card as two swipeable share pages and lets the user share the current page to
 * WeChat chat or moments, or save it as an image. initView starts the presenter's image load and
 * reads the card passed in by start. The presenter then calls showCardMaps with the image list,
 * which builds the two fragments and the pager. It also calls onRequestFinished or
 * onRequestFailed, which close the loading dialog or show the retry panel. The bottom buttons act
 * on whichever fragment currentPage names, so they need showCardMaps to have created fragment1 and
 * fragment2 first.
 */
package com.zalsavio.kukr.ui.business.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalsavio.kukr.R;
import com.zalsavio.kukr.activity.BaseActivity;
import com.zalsavio.kukr.ui.business.bean.BusinessCardBean;
import com.zalsavio.kukr.ui.business.contract.CardMapContract;
import com.zalsavio.kukr.ui.business.fragment.BusinessCardShare1Fragment;
import com.zalsavio.kukr.ui.business.fragment.BusinessCardShare2Fragment;
import com.zalsavio.kukr.ui.business.presenter.IndustryMapPresenter;
import com.zalsavio.kukr.ui.home.adapter.HomeFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 名片图片/二维码分享
 */
public class BusinessCardShareActivity extends BaseActivity implements CardMapContract.View2 {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.plugin)
    ImageView plugin;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_red1)
    TextView tvRed1;
    @BindView(R.id.tv_red2)
    TextView tvRed2;
    @BindView(R.id.ll_weixin_group)
    LinearLayout llWeixinGroup;
    @BindView(R.id.ll_weixin_circle)
    LinearLayout llWeixinCircle;
    @BindView(R.id.ll_save)
    LinearLayout llSave;
    @BindView(R.id.error_hint)
    TextView errorHint;
    @BindView(R.id.error)
    LinearLayout error;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    /**
     * Fetches the share images; its results come back through the CardMapContract.View2 methods
     * below.
     */
    private IndustryMapPresenter presenter;
    private BusinessCardShare1Fragment fragment1;
    private BusinessCardShare2Fragment fragment2;

    private HomeFragmentPagerAdapter pagerAdapter;
    private List<Fragment> fragments = new ArrayList<>();
    private BusinessCardBean cardBean;
    /**
     * Pager position the bottom buttons act on: 0 targets fragment1 and 1 targets fragment2.
     */
    private int currentPage = 0;


    @Override
    protected void initView() {
        title.setText("二维码");
        presenter = new IndustryMapPresenter(context, this);

        // The loading dialog has to be created before showLoadingDialog is called on it.
        initLoadingDialog();
        presenter.loadIndustryMaps();
        loadingDialog.showLoadingDialog(context);

        // cardBean comes from the "bean" extra that start() puts in; if the extra is absent it
        // stays null and is passed to both fragments as is.
        Intent intent = getIntent();
        if(intent != null){
            cardBean = (BusinessCardBean)intent.getSerializableExtra("bean");
        }
    }

    @Override
    protected void initListener() {
        back.setOnClickListener(this);
        llSave.setOnClickListener(this);
        llWeixinCircle.setOnClickListener(this);
        llWeixinGroup.setOnClickListener(this);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                currentPage = position;
                // The two indicator views swap backgrounds so that the one for the reported
                // position uses bg_cricle_red and the other uses bg_cricle_red_; any position
                // other than 0 or 1 leaves them unchanged.
                if(position == 0){
                    tvRed1.setBackgroundResource(R.drawable.bg_cricle_red);
                    tvRed2.setBackgroundResource(R.drawable.bg_cricle_red_);
                }else if (position == 1){
                    tvRed1.setBackgroundResource(R.drawable.bg_cricle_red_);
                    tvRed2.setBackgroundResource(R.drawable.bg_cricle_red);
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onBaseClick(View v) {
        // Handles clicks from the views that were given this activity as listener: the back
        // button, the three share buttons, and the error hint once onRequestFailed has attached
        // it.
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.error_hint:
                // Retrying runs the same image load again and shows the loading dialog again.
                presenter.loadIndustryMaps();
                loadingDialog.showLoadingDialog(context);
                break;
            case R.id.ll_weixin_group:
                // The current page picks the fragment that does the work; the two fragments expose
                // differently named share methods.
                if(currentPage == 0){
                    fragment1.shareToWeChat();
                }else if(currentPage == 1){
                    fragment2.shareToWeixin();
                }

                break;
            case R.id.ll_weixin_circle:
                if(currentPage == 0){
                    fragment1.shareToWeChatCircle();
                }else if(currentPage == 1){
                    fragment2.shareToWeixinCircle();
                }

                break;
            case R.id.ll_save:
                if(currentPage == 0){
                   fragment1.saveImage();
                }else if(currentPage == 1){
                    fragment2.saveImage();
                }

                break;
        }
    }

    @Override
    public void showCardMaps(List<Map<String, String>> lmp) {
       // Two image entries are needed, one per page; with fewer, nothing changes on screen. For
       // example, a list of three maps uses the "image" values of entries 0 and 1 and ignores the
       // third.
       if(lmp.size() > 1) {
           error.setVisibility(View.GONE);
           llRoot.setVisibility(View.VISIBLE);
           // The retry listener is removed once content loads, so tapping the hint no longer
           // reloads.
           errorHint.setOnClickListener(null);
           fragment1 = new BusinessCardShare1Fragment(cardBean, lmp.get(0).get("image"));
           fragment2 = new BusinessCardShare2Fragment(cardBean, lmp.get(1).get("image"));
           fragments.add(fragment1);
           fragments.add(fragment2);

           pagerAdapter = new HomeFragmentPagerAdapter(getSupportFragmentManager(), fragments);
           // An offscreen limit of 2 keeps both pages alive, so either fragment can respond to a
           // button whichever page is showing.
           viewPager.setOffscreenPageLimit(2);
           viewPager.setAdapter(pagerAdapter);
       }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_business_card_share;
    }

    @Override
    public void onRequestFinished() {
        if(loadingDialog != null){
            loadingDialog.dismissDialog();
        }
    }

    @Override
    public void onRequestFailed() {
        // On failure the content is swapped for the error panel, and the hint becomes a retry
        // button handled in onBaseClick.
        error.setVisibility(View.VISIBLE);
        llRoot.setVisibility(View.GONE);
        errorHint.setText(R.string.error_hint_retry);
        errorHint.setOnClickListener(this);
    }

    /**
     * Entry point for callers; the card travels as the Serializable "bean" extra, the key initView
     * reads back.
     */
    public static void start(Context context, BusinessCardBean bean){
        Intent intent = new Intent(context, BusinessCardShareActivity.class);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

}
