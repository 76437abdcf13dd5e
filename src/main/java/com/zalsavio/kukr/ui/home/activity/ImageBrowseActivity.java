/*
 * Shows a swipeable full-screen gallery of image paths passed in through the intent, with a
 * "current/total" counter and a download button. start packs the list, the starting index and a
 * type flag into extras. initView reads them, fills the pager's adapter and jumps to the start
 * page. initListener wires download, back, page changes and an adapter callback that closes the
 * screen. Download takes the path at the pager's current item, asks for storage permissions and
 * hands the path to DownFileUtils only if they are granted.
 */
package com.zalsavio.kukr.ui.home.activity;

import io.reactivex.functions.Consumer;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zalsavio.common.callback.IntCallback;
import com.zalsavio.common.utils.ToastUtil;
import com.zalsavio.common.view.ViewPagerFix;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.activity.BaseActivity;
import com.zalsavio.kukr.ui.home.adapter.ImageBrowsePagerAdapter;
import com.zalsavio.kukr.utils.DownFileUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ImageBrowseActivity extends BaseActivity {
    @BindView(R.id.viewPager)
    ViewPagerFix viewPager;
    @BindView(R.id.download)
    TextView download;
    @BindView(R.id.complete)
    TextView complete;
    @BindView(R.id.back)
    ImageView back;
    private ImageBrowsePagerAdapter adapter;
    /**
     * Replaced by the intent's list when that list is non-empty. It stays empty otherwise, which
     * makes download a no-op.
     */
    List<String> imagePaths = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_browse;
    }

    @Override
    protected void initView() {
        complete.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        if (intent != null) {
            List<String> serializable = (List<String>) intent
                    .getSerializableExtra("bean");
            // Page to open first. It defaults to 0 and is shown 1-based, so postion 2 with five
            // paths reads "3/5".
            int postion = intent.getIntExtra("postion", 0);
            int type = intent.getIntExtra("type", 0);
            // type 1 hides the download button; any other value leaves it shown.
            if (type == 1) {
                download.setVisibility(View.GONE);
            }
            if (serializable != null && serializable.size() > 0) {
                this.imagePaths = serializable;
                adapter = new ImageBrowsePagerAdapter(context);
                adapter.setItems(imagePaths);
                viewPager.setAdapter(adapter);
                // false skips the scroll animation, so the screen opens directly on the chosen
                // page.
                viewPager.setCurrentItem(postion, false);
                complete.setText((postion + 1) + "/" + imagePaths.size());
            }
        }
        initLoadingDialog();
    }

    @Override
    protected void initListener() {
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imagePaths == null || imagePaths.size() <= 0) {
                    return;
                }
                // The path is read at click time, not when permission is granted, so swiping while
                // the permission dialog is open does not change the downloaded file.
                final String path = imagePaths.get(viewPager.getCurrentItem());

                new RxPermissions(ImageBrowseActivity.this)
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean isGranted) throws Exception {
                                if (isGranted) {
                                    DownFileUtils.imageDow(ImageBrowseActivity.this.context, path);
                                } else {
                                    ToastUtil.show("没有读写SD卡权限！");
                                }
                            }
                        });

            }
        });
        back.setOnClickListener(this);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                complete.setText((i + 1) + "/" + imagePaths.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // adapter is non-null here only when it was already built from a non-empty list. Otherwise
        // no close-on-tap callback is installed.
        if (adapter != null) {
            adapter.setPageListener(new IntCallback() {
                @Override
                public void onInt(int i) {
                    ImageBrowseActivity.this.finish();
                }
            });
        }
    }


    @Override
    public void onBaseClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewPager = null;
        download = null;
        complete = null;
        back = null;
        adapter = null;
        imagePaths = null;
    }

    /**
     * The list must be Serializable at runtime (an ArrayList is), because it travels as a
     * Serializable extra under the key "bean".
     */
    public static void start(Context context, List<String> path, int postion, int type) {
        Intent intent = new Intent(context, ImageBrowseActivity.class);
        intent.putExtra("bean", (Serializable) path);
        intent.putExtra("postion", postion);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
