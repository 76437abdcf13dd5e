/*
 * Shows one message that the caller passed as a serializable extra under "bean", which start puts
 * in. initView fills the title, the formatted creation time and the content. When the bean is
 * absent, it shows only the header title and the error view. The back button is the only listener,
 * and it finishes the activity.
 */
package com.zalsavio.kukr.ui.center.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalsavio.common.utils.DateUtil;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.activity.BaseActivity;
import com.zalsavio.kukr.ui.center.bean.MessageBean;

/**
 * 消息详情
 */

public class MessageDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll_in)
    LinearLayout llIn;
    @BindView(R.id.error)
    LinearLayout error;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_details;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            // The key "bean" has to match the one start uses.
            MessageBean bean = (MessageBean) intent.getSerializableExtra("bean");
            if (bean != null) {
                title.setText("消息详情");
                tvTitle.setText(bean.getTitle());
                // DateUtil.getTime formats createdAt with the given date and time pattern.
                tvTime.setText(DateUtil.getTime(bean.getCreatedAt(), "yyyy-MM-dd HH:mm:ss"));
                tvContent.setText(bean.getContent());
            } else {
                title.setText("消息详情");
                error.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void initListener() {
        back.setOnClickListener(this);
    }

    @Override
    public void onBaseClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
    }

    /**
     * The message must be serializable to travel as an intent extra.
     */
    public static void start(Context context, MessageBean message) {
        Intent intent = new Intent(context, MessageDetailsActivity.class);
        intent.putExtra("bean", message);
        context.startActivity(intent);
    }
}
