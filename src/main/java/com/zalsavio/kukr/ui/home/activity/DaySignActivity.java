/*
 * Shows the daily sign-in screen: initView asks DaySignPresenter for the sign-in data, and the
 * presenter answers through the DaySignView methods, where onDaySignLoaded fills in the streak
 * rewards, the sign status and the task list. Tapping sign calls signIn, and onSignedIn and
 * onSuccess each reload the data after 200 ms. Tapping an unfinished task stores its prize and id
 * and opens a WeChat share board, and a share that finishes calls signTask with that id. The
 * hasSigned flag blocks a second sign request, and onDestroy releases and nulls the presenter so
 * that pending reloads stop.
 */
package com.zalsavio.kukr.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalsavio.common.decoration.ListDividerDecoration;
import com.zalsavio.common.utils.Constant;
import com.zalsavio.common.utils.LogUtil;
import com.zalsavio.common.utils.PreferencesUtils;
import com.zalsavio.common.utils.StatusBarUtil;
import com.zalsavio.common.utils.ToastUtil;
import com.zalsavio.common.view.GradationScrollView;
import com.zalsavio.common.view.MaxRecyclerView;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.activity.BaseActivity;
import com.zalsavio.kukr.activity.H5Activity;
import com.zalsavio.kukr.bean.HomeTaskBean;
import com.zalsavio.kukr.ui.home.adapter.SignTaskAdapter;
import com.zalsavio.kukr.ui.home.bean.DaySignBean;
import com.zalsavio.kukr.ui.home.contract.DaySignContract;
import com.zalsavio.kukr.ui.home.presenter.DaySignPresenter;
import com.zalsavio.kukr.ui.income.activity.TaskCenterActivity;
import com.scwang.smartrefresh.layout.e.b_2;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.List;

/**
 * Description: 每日签到
 */

public class DaySignActivity extends BaseActivity implements DaySignContract.DaySignView {

  @BindView(R.id.back)
  ImageView back;
  @BindView(R.id.title)
  TextView title;
  @BindView(R.id.upgrade_member)
  TextView upgradeMember;
  @BindView(R.id.rl_title)
  LinearLayout rlTitle;
  @BindView(R.id.rl_bg)
  RelativeLayout rlBg;
  @BindView(R.id.sign)
  LinearLayout sign;
  @BindView(R.id.sign_rewards)
  LinearLayout signRewards;
  @BindView(R.id.recyclerview)
  MaxRecyclerView recyclerview;
  @BindView(R.id.sign_day)
  TextView signDay;
  @BindView(R.id.sign_day_1)
  TextView signDay1;
  @BindView(R.id.sign_day_2)
  TextView signDay2;
  @BindView(R.id.sign_day_3)
  TextView signDay3;
  @BindView(R.id.sign_day_4)
  TextView signDay4;
  @BindView(R.id.task)
  TextView task;
  @BindView(R.id.sign_status)
  TextView signStatus;
  @BindView(R.id.plugin)
  TextView plugin;
  @BindView(R.id.ll_more)
  LinearLayout llMore;
  @BindView(R.id.ll_sign_level)
  LinearLayout llSignLevel;
  @BindView(R.id.sv_scrollview)
  GradationScrollView svScrollview;
  @BindView(R.id.tv_prize)
  TextView tvPrize;

  private SignTaskAdapter adapter;
  private DaySignPresenter presenter;
  /**
   * Set from isHasChecked in each loaded result and set to true in onSignedIn; while true, the
   * sign button only shows a toast.
   */
  private boolean hasSigned = false;
  /**
   * prize and taskId belong to the last task row tapped, and shareListener.onResult reads them
   * after the share finishes.
   */
  private int prize = 0;
  private long taskId = -1;

  /**
   * Clamped scroll offset from 0 up to the scroll listener's threshold, used as the title bar's
   * fade level.
   */
  private int titleAlpha = 0;

  @Override
  protected void initView() {
    adaptStatusBar(rlTitle);
    adaptStatusBar(rlBg);
    if (Build.VERSION.SDK_INT >= 23) {
      StatusBarUtil.darkModeForM(getWindow(), false);
    }
    recyclerview.setHasFixedSize(true);
    // Vertical scrolling is turned off so that the list lays out in full inside svScrollview and
    // the page scrolls as one.
    recyclerview.setLayoutManager(new LinearLayoutManager(context) {
      @Override
      public boolean canScrollVertically() {
        return false;
      }
    });
    adapter = new SignTaskAdapter();
    recyclerview.addItemDecoration(new ListDividerDecoration(context, LinearLayoutManager.VERTICAL, 0));
    recyclerview.setAdapter(adapter);
    presenter = new DaySignPresenter(context, this);
    // The request goes out before loadingDialog exists, since it is built on the next line.
    // onRequestFinished checks it for null in case the reply comes back first.
    presenter.loadDaySign();
    initLoadingDialog();
    loadingDialog.showLoadingDialog(this);
    // memberType 0 shows the sign-level panel, and 1 or 2 hide it; any other value leaves it as it
    // was. The same check runs again in onResume and after a result code of 2.
    if (Constant.memberType == 0) {
      llSignLevel.setVisibility(View.VISIBLE);
    } else if (Constant.memberType == 1 || Constant.memberType == 2) {
      llSignLevel.setVisibility(View.GONE);
    }
    if (Constant.status_xm) {
      llMore.setVisibility(View.GONE);
    } else {
      llMore.setVisibility(View.VISIBLE);
    }
  }

  @Override
  protected void initListener() {
    back.setOnClickListener(this);
    upgradeMember.setOnClickListener(this);
    sign.setOnClickListener(this);
    llMore.setOnClickListener(this);
    plugin.setOnClickListener(this);

    // Only rows whose completedStatus is not 1 react: the row's prize and id are stored before
    // sharing, because the share result arrives later in shareListener.
    adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        List<HomeTaskBean> list = adapter.getData();
        if (list.get(position).getCompletedStatus() != 1) {
          prize = list.get(position).getPrize();
          taskId = list.get(position).getId();
          shareInvite();
        }
      }
    });

    svScrollview.setScrollViewListener(new GradationScrollView.ScrollViewListener() {
      // The last offset seen, stored after clamping when it was below the threshold; once it
      // reaches the threshold, further scrolling leaves the title bar as it is.
      private int lastY = 0;
      private int threshold = b_2.a(170.0F);
      // Masking with 0x00ffffff clears the alpha byte of the home color, so onScrollChanged can OR
      // in its own alpha.
      private int color = ContextCompat.getColor(getApplicationContext(), R.color.home) & 0x00ffffff;

      @Override
      public void onScrollChanged(GradationScrollView scrollView, int x, int y, int oldx, int oldy) {
        // fade the title bar in while scrolling through the first section
        if (lastY < threshold) {
          // The alpha byte is titleAlpha * 255 / threshold shifted into the top 8 bits; for
          // example, with a threshold of 340 and y at 170 this gives 127, so the bar is about half
          // opaque. At y equal to threshold it is fully opaque.
          y = Math.min(threshold, y);
          titleAlpha = y > threshold ? threshold : y;
          rlTitle.setBackgroundColor(titleAlpha * 255 / threshold << 24 | color);
        }
        lastY = y;
      }
    });
    // The bar starts transparent, since no scroll event has run yet.
    rlTitle.setBackgroundColor(Color.TRANSPARENT);
  }

  @Override
  public void onBaseClick(View v) {
    switch (v.getId()) {
      case R.id.back:
        finish();
        break;
      case R.id.upgrade_member:
        // onActivityResult does not check this request code 11; it acts on result code 2 alone.
        startActivityForResult(new Intent(context, MemberCenterCommonActivity.class), 11);
        break;
      case R.id.sign:
        if (!hasSigned) {
          // The dialog is dismissed in onRequestFinished; on success, onSignedIn marks hasSigned
          // and schedules a reload.
          presenter.signIn();
          loadingDialog.showLoadingDialog(this);
        } else {
          ToastUtil.show("您今天已签到过了!");
        }
        break;
      case R.id.ll_more:
        TaskCenterActivity.start(context, 1);
        break;
      case R.id.plugin:
        H5Activity.startWithUrl(context, "http://h5.example/signInRule");
        break;
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    if (Constant.memberType == 0) {
      llSignLevel.setVisibility(View.VISIBLE);
    } else if (Constant.memberType == 1 || Constant.memberType == 2) {
      llSignLevel.setVisibility(View.GONE);
    }
  }

  /**
   * Builds a web share from the invite URL saved in preferences, with fixed title, thumbnail and
   * description strings, and opens a share board limited to WeChat and WeChat Moments.
   */
  private void shareInvite() {

    UMImage image = new UMImage(context, R.mipmap.ic_my_invite_logo);//资源文件
    String inviteUrl = PreferencesUtils.getString(Constant.LOGIN_inviteUrl);
    final UMWeb web = new UMWeb(inviteUrl);
    web.setTitle(getString(R.string.share_summary_1));//标题
    web.setThumb(image);  //缩略图
    web.setDescription(getString(R.string.share_summary_2));//描述

    new ShareAction(this).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
        .setShareboardclickCallback(new ShareBoardlistener() {
          @Override
          public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
            // The board's click only picks the platform; a second ShareAction sends the web item
            // with shareListener, so a completed share can claim the task.
            if (share_media == SHARE_MEDIA.WEIXIN) {
              LogUtil.e("点击微信");
              new ShareAction(DaySignActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web)
                  .setCallback(shareListener).share();
            } else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
              new ShareAction(DaySignActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web)
                  .setCallback(shareListener).share();
            }
          }
        }).open();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Forwarded so that the share library can deliver its results to shareListener.
    UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    // Result code 2 re-applies the memberType visibility rule and then opens
    // MemberCenterSvipActivity.
    if (resultCode == 2) {
      if (Constant.memberType == 0) {
        llSignLevel.setVisibility(View.VISIBLE);
      } else if (Constant.memberType == 1 || Constant.memberType == 2) {
        llSignLevel.setVisibility(View.GONE);
      }

      MemberCenterSvipActivity.start(context);
    }
  }

  /**
   * 分享
   */
  UMShareListener shareListener = new UMShareListener() {

    @Override
    public void onStart(SHARE_MEDIA platform) {
    }

    // A completed share shows the stored prize as a toast and reports the stored taskId through
    // signTask; the presenter's reply then arrives in onSuccess.
    @Override
    public void onResult(SHARE_MEDIA platform) {
      LogUtil.e("分享 " + platform.toSnsPlatform());
      ToastUtil.show("+" + prize + "金币");
      presenter.signTask(taskId);
      loadingDialog.showLoadingDialog(context);
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
      ToastUtil.show("分享失败啦");
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
      ToastUtil.show("分享取消了");
    }
  };

  @Override
  public void onSignedIn(String coins) {
    signStatus.setText("已签到");
    // Set here as well as in onDaySignLoaded, so a repeated tap is blocked even before the reload
    // returns.
    hasSigned = true;
    ToastUtil.show("获得" + coins + "金币");

    // Reloads after 200 ms so the streak text and task list reflect the new sign-in.
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        // onDestroy nulls presenter, so a reload still pending after the screen closes does
        // nothing.
        if (presenter == null) {
          return;
        }
        presenter.loadDaySign();
        loadingDialog.showLoadingDialog(context);
      }
    }, 200);
  }

  @Override
  public void onSuccess(String data) {
    // Runs after a task reward request succeeds and reloads the page the same way as onSignedIn,
    // guarded by the same null check.
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        if (presenter == null) {
          return;
        }
        presenter.loadDaySign();
        loadingDialog.showLoadingDialog(context);
      }
    }, 200);
  }

  @Override
  public void onDaySignLoaded(DaySignBean data) {
    signRewards.setVisibility(View.VISIBLE);
    // The prize map is read with the keys "3", "7", "15" and "30"; a missing key shows as the text
    // "null" through String.valueOf.
    signDay1.setText(String.valueOf(data.getPrizeMap().get("3")));
    signDay2.setText(String.valueOf(data.getPrizeMap().get("7")));
    signDay3.setText(String.valueOf(data.getPrizeMap().get("15")));
    signDay4.setText(String.valueOf(data.getPrizeMap().get("30")));
    tvPrize.setText("+" + data.getPrize() + "金币");
    hasSigned = data.isHasChecked();
    signStatus.setText(data.isHasChecked() ? "已签到" : "签到");

    // The prize label is shown only while today's sign-in is still open.
    if (data.isHasChecked()) {
      tvPrize.setVisibility(View.GONE);
    } else {
      tvPrize.setVisibility(View.VISIBLE);
    }

    // The streak picks the next reward step: for example, days 5 falls below 7, so the text names
    // the 7-day reward from key "7". Days of 30 or more match no branch and leave the previous
    // text.
    if (data.getDays() == 0) {
      signDay.setText("连续3天可得" + String.valueOf(data.getPrizeMap().get("3")) + "金币哦~");
    } else if (data.getDays() < 3) {
      signDay.setText("你已经连续签到" + data.getDays() + "天，连续3天可得" + String.valueOf(data.getPrizeMap().get("3")) +
          "金币哦~");
    } else if (data.getDays() < 7) {
      signDay.setText("你已经连续签到" + data.getDays() + "天，连续7天可得" + String.valueOf(data.getPrizeMap().get("7")) +
          "金币哦~");
    } else if (data.getDays() < 15) {
      signDay.setText("你已经连续签到" + data.getDays() + "天，连续15天可得" + String.valueOf(data.getPrizeMap().get("15")) +
          "金币哦~");
    } else if (data.getDays() < 30) {
      signDay.setText("你已经连续签到" + data.getDays() + "天，连续30天可得" + String.valueOf(data.getPrizeMap().get("30")) +
          "金币哦~");
    }

    // A null task list keeps the rows already shown.
    if (data.getTaskList() != null) {
      adapter.setNewData(data.getTaskList());
    }
  }

  @Override
  public void onRequestFinished() {
    LogUtil.e("取消");
    if (loadingDialog != null) {
      loadingDialog.dismissDialog();
    }
  }

  @Override
  public void onRequestFailed() {

  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Nulling the presenter after release is what makes the delayed reloads in onSignedIn and
    // onSuccess return early.
    if (presenter != null) {
      presenter.release();
      presenter = null;
      System.gc();
    }
  }

  /**
   * Starts this screen with no extras; everything it shows comes from the presenter.
   */
  public static void start(Context context) {
    Intent intent = new Intent(context, DaySignActivity.class);
    context.startActivity(intent);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_day_sign;
  }
}
