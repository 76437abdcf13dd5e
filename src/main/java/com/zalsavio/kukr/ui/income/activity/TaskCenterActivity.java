/*
 * Task center screen with a cash tab and a coin tab. The tab order differs from the task type
 * numbers passed to TaskBaseFragment, so callers pick a tab by its position through start(context,
 * tab).
 */
package com.zalsavio.kukr.ui.income.activity;

import android.content.Context;
import android.content.Intent;

import com.zalsavio.kukr.ui.income.fragment.TaskBaseFragment;

/**
 * 任务中心: cash and gold-coin task lists. Tab 0 is cash, tab 1 coin; each list asks the server
 * for its task type (2 cash, 1 coin).
 */
public class TaskCenterActivity extends TabPagerActivity {

    @Override
    protected void initView() {
        title.setText("任务中心");
        addPage("现金任务", new TaskBaseFragment(2));
        addPage("金币任务", new TaskBaseFragment(1));
        super.initView();
    }

    public static void start(Context context) {
        // Opens the cash tab.
        start(context, 0);
    }

    /**
     * tab: 0 cash, 1 gold coin.
     */
    public static void start(Context context, int tab) {
        Intent intent = new Intent(context, TaskCenterActivity.class);
        // TabPagerActivity.initView reads this as the index of the starting tab.
        intent.putExtra("type", tab);
        context.startActivity(intent);
    }
}
