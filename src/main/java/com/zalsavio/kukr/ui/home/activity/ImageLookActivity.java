/*
 * Shows marketing images in a swipeable pager, keeps the title in step with the current page, and
 * saves the current item to storage once storage permission is granted. The three static start
 * methods put the list under the extra "bean", and may add a starting index under "postion" and a
 * type flag under "type". initView reads these same keys back, so both sides must use matching
 * keys. The download handler reads the shared marketingBeans list together with the pager's
 * current index.
 */
package com.zalsavio.kukr.ui.home.activity;

import io.reactivex.functions.Consumer;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zalsavio.common.utils.ToastUtil;
import com.zalsavio.common.view.ViewPagerFix;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.activity.BaseActivity;
import com.zalsavio.kukr.ui.home.adapter.ImagePagerAdapter;
import com.zalsavio.kukr.ui.home.bean.MarketingBean;
import com.zalsavio.kukr.utils.DownFileUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 查看图片
 */
public class ImageLookActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.download)
    TextView download;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.viewPager)
    ViewPagerFix viewPager;
    /**
     * Replaced in initView by the list from the Intent, which is null if no "bean" extra was sent;
     * the later uses check for null for this reason.
     */
    List<MarketingBean> marketingBeans = new ArrayList<>();

    private ImagePagerAdapter imageAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_image_look;
    }

    @Override
    protected void initView() {

        Intent intent = getIntent();
        if (null != intent) {
            // The start methods store the list as a Serializable, so it is read back here and cast
            // to a list of beans.
            marketingBeans = (List<MarketingBean>) intent.getSerializableExtra("bean");

            // Starting page index; it is 0 when the activity is opened through start(), which sets
            // no such extra.
            int num = intent.getIntExtra("postion", 0);

            // type=1 时隐藏下载
            int type = intent.getIntExtra("type", 0);
            // Any other value, including the default 0 from start() and startAtPosition(), leaves
            // the download button visible.
            if (type == 1) {
                download.setVisibility(View.GONE);
            }


            if (null != marketingBeans && marketingBeans.size() > 0) {
                // One page per bean, in list order: a type 0 bean shows its url and any other type
                // shows its cover. For example, a type 1 bean with cover c and url u shows c.
                List<String> images = new ArrayList();
                for (MarketingBean marketingBean : marketingBeans) {
                    if (marketingBean.getType() == 0) {
                        images.add(marketingBean.getUrl());
                    } else
                        images.add(marketingBean.getCover());
                }
                imageAdapter = new ImagePagerAdapter(context);
                imageAdapter.setImages(images);
                viewPager.setAdapter(imageAdapter);
                // setCurrentItem does not call onPageSelected when the index is unchanged, as with
                // 0. For that reason the starting title is also set directly below.
                viewPager.addOnPageChangeListener(new ViewPagerFix.SimpleOnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        // Pager positions match marketingBeans indexes because images was built in
                        // the same order.
                        title.setText(marketingBeans.get(position).getTitle());
                    }
                });
                viewPager.setCurrentItem(num, false);
                title.setText(marketingBeans.get(num).getTitle());
            }
        }

        initLoadingDialog();

    }

    @Override
    protected void initListener() {
        // Back uses the activity itself as its listener, and its id is handled in onBaseClick.
        back.setOnClickListener(this);
        download.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (null != marketingBeans && marketingBeans.size() > 0) {
                    // The URL is read before the permission prompt, so the item saved is the one
                    // showing when the button was pressed. It is always the url, even for beans
                    // whose page showed the cover.
                    final String downUrl = marketingBeans.get(viewPager.getCurrentItem()).getUrl();
                    // Both storage permissions are requested together, and the Boolean is true
                    // only when all of them are granted.
                    new RxPermissions(ImageLookActivity.this)
                            .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean aBoolean) throws Exception {
                                    if (aBoolean) {
                                        DownFileUtils.imageDow(context, downUrl);
                                    } else {
                                        ToastUtil.show("没有读写SD卡权限！");
                                    }
                                }
                            });
                }
            }
        });

    }

    @Override
    public void onBaseClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }

    }


    /**
     * Opens at page 0 with download visible, because neither "postion" nor "type" is set.
     */
    public static void start(Context context, List<MarketingBean> marketingBeans) {
        Intent intent = new Intent(context, ImageLookActivity.class);
        intent.putExtra("bean", (Serializable) marketingBeans);
        context.startActivity(intent);
    }


    public static void startAtPosition(Context context, List<MarketingBean> marketingBeans, int position) {
        Intent intent = new Intent(context, ImageLookActivity.class);
        intent.putExtra("bean", (Serializable) marketingBeans);
        intent.putExtra("postion", position);
        context.startActivity(intent);
    }


    /**
     * Passing type 1 hides the download button.
     */
    public static void startWithType(Context context, List<MarketingBean> marketingBeans, int position, int type) {
        Intent intent = new Intent(context, ImageLookActivity.class);
        intent.putExtra("bean", (Serializable) marketingBeans);
        intent.putExtra("postion", position);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
