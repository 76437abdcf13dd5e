/*
 * Task record screen with three tabs, all, coin and cash, each a TaskRecordFragment given 0, 1 or
 * 2. Unlike TaskCenterActivity, here the argument equals the tab index.
 */
package com.zalsavio.kukr.ui.income.activity;

import android.content.Context;
import android.content.Intent;

import com.zalsavio.kukr.ui.income.fragment.TaskRecordFragment;

/**
 * 我的任务: the user's task records, all or by prize type (1 coin, 2 cash).
 */
public class TaskRecordActivity extends TabPagerActivity {

    @Override
    protected void initView() {
        title.setText("我的任务");
        addPage("全部", new TaskRecordFragment(0));
        addPage("金币任务", new TaskRecordFragment(1));
        addPage("现金任务", new TaskRecordFragment(2));
        super.initView();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, TaskRecordActivity.class));
    }
}
