/*
 * Walks the task flow, starting from the make-money overview: its figures and lists, the task
 * centre's tabs, a task done step by step with a camera photo and typed input, its rejection and
 * resubmission, and the task record tabs. The rows seeded through Backend and the taskRecord row
 * the screens write are the state checked at each stage. IncomeRoutes.review rejects the
 * submission before the task is opened again.
 */
package com.zalsavio.kukr.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalsavio.kukr.R;
import com.zalsavio.kukr.ui.center.activity.MakeBaiTaskActivity;
import com.zalsavio.kukr.ui.income.activity.BalanceDetailsActivity;
import com.zalsavio.kukr.ui.income.activity.IncomeRankingActivity;
import com.zalsavio.kukr.ui.income.activity.MyGoldCoinActivity;
import com.zalsavio.kukr.ui.income.activity.TaskCenterActivity;
import com.zalsavio.kukr.ui.income.activity.TaskDetailsActivity;
import com.zalsavio.kukr.ui.income.activity.TaskRecordActivity;

import org.junit.Test;

import java.util.Map;

import backend.Backend;
import backend.IncomeRoutes;

/** Make-money overview, task centre and task details, task records. */
public class TaskTest extends CenterTest {

    /**
     * Lists here are looked up inside a given root view, such as a pager page, rather than the
     * whole screen.
     */
    static RecyclerView list(View root, int id) {
        return root.findViewById(id);
    }

    @Test
    public void overviewShowsProfitCoinsRankTasksAndLeadsOn() throws Exception {
        Object uid = loggedIn("13800000301").get("id");
        // Only the 1250 earning counts toward the total profit of 12.50; the 200 withdrawal brings
        // the balance down to 10.50, and the 30 coins show as they are.
        Backend.insert("balance", Backend.row("uid", uid, "type", 4, "amount", 1250, "description", "任务收益", "createdAt", System.currentTimeMillis()));
        Backend.insert("balance", Backend.row("uid", uid, "type", 1, "amount", 200, "description", "提现", "createdAt", 0L));
        Backend.insert("coin", Backend.row("uid", uid, "type", 2, "amount", 30, "description", "完成任务", "createdAt", 0L));
        MakeBaiTaskActivity overview = open(MakeBaiTaskActivity.class, new Intent());
        // The test knows the overview's figures are in place when the scroll view becomes visible,
        // so it waits for that instead of calling settled.
        waitFor(() -> overview.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE);
        assertEquals("累计分润：￥12.50", text(overview, R.id.total_profit));
        assertEquals("￥10.50", text(overview, R.id.content1));
        assertEquals("30", text(overview, R.id.content2));
        assertEquals("NO.1", text(overview, R.id.content3));
        View cash = page(overview, R.id.viewPager, 0);
        assertEquals(2, list(cash, R.id.recyclerview).getAdapter().getItemCount());
        assertEquals(1, list(page(overview, R.id.viewPager, 1), R.id.recyclerview).getAdapter().getItemCount());
        click(cash.findViewById(R.id.ll_more));
        Intent centre = shadowOf(overview).getNextStartedActivity();
        assertEquals(TaskCenterActivity.class.getName(), centre.getComponent().getClassName());
        assertEquals(0, centre.getIntExtra("type", -1));
        // items and screens pair up by index, so both arrays must keep the same order and length.
        int[] items = {R.id.item1, R.id.item2, R.id.item3};
        Class<?>[] screens = {BalanceDetailsActivity.class, MyGoldCoinActivity.class, IncomeRankingActivity.class};
        for (int i = 0; i < 3; i++) {
            tap(overview, items[i]);
            assertEquals(screens[i].getName(), shadowOf(overview).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void taskCentreListsTasksAndATaskIsDoneWithAPhotoThenResubmitted() throws Exception {
        loggedIn("13800000302");
        TaskCenterActivity centre = open(TaskCenterActivity.class, new Intent().putExtra("type", 0));
        settled();
        // Tab 0 of the centre holds two tasks, and tab 1 starts with a different task.
        View first = row(list(page(centre, R.id.view_pager, 0), R.id.recyclerview), 0);
        assertEquals("下载体验APP", text(first, R.id.home_task_title));
        assertEquals(2, list(page(centre, R.id.view_pager, 0), R.id.recyclerview).getAdapter().getItemCount());
        ((ViewPager) centre.findViewById(R.id.view_pager)).setCurrentItem(1);
        settled();
        assertEquals("关注公众号", text(row(list(page(centre, R.id.view_pager, 1), R.id.recyclerview), 0), R.id.home_task_title));

        click(first);
        TaskDetailsActivity task = open(TaskDetailsActivity.class, shadowOf(centre).getNextStartedActivity());
        settled();
        assertEquals("第一步", text(task, R.id.tv_task_step));
        assertEquals("+￥2.00", text(task, R.id.tv_task_moeny));
        tap(task, R.id.ll_task_next);
        RecyclerView images = task.findViewById(R.id.recyclerView);
        // Row 0 of the image list is the slot that adds a photo; after one camera photo the list
        // holds the photo plus that slot, hence 2.
        photo(task, row(images, 0), true);
        assertEquals(2, images.getAdapter().getItemCount());
        tap(task, R.id.ll_task_next);
        ((TextView) task.findViewById(R.id.et_task_input)).setText("13800000302");
        // The third tap on next submits; settled waits for the request, and the ok popup then
        // leads to the records screen.
        tap(task, R.id.ll_task_next);
        settled();
        click(inPopup(R.id.ok));
        assertEquals(TaskRecordActivity.class.getName(), shadowOf(task).getNextStartedActivity().getComponent().getClassName());
        // The single record is saved in review (status 2), with the typed input under key 33 and
        // the photo's uploaded path under key 32.
        Map<String, Object> record = Backend.table("taskRecord").get(0);
        assertEquals(2, record.get("status"));
        assertEquals("13800000302", ((Map<?, ?>) record.get("contents")).get("33"));
        assertTrue(((Map<?, ?>) record.get("images")).get("32").toString().contains("/files/"));

        long id = ((Number) record.get("id")).longValue();
        IncomeRoutes.review("taskRecord", id, false);
        // The task is reopened with the record's id and status 1, the same extras the records list
        // passes, so the earlier answers come back.
        task = open(TaskDetailsActivity.class, new Intent().putExtra("id", id).putExtra("status", 1));
        settled();
        tap(task, R.id.ll_task_next);
        // Leaving out the add slot, one saved photo is shown again.
        assertEquals(1, task.<RecyclerView>findViewById(R.id.recyclerView).getAdapter().getItemCount() - 1);
        tap(task, R.id.ll_task_next);
        assertEquals("13800000302", text(task, R.id.et_task_input));
        ((TextView) task.findViewById(R.id.et_task_input)).setText("13900000000");
        tap(task, R.id.ll_task_next);
        settled();
        // Resubmitting updates the same live row: the status goes back to 2 and the input is
        // replaced, with no second record added.
        assertEquals(2, record.get("status"));
        assertEquals("13900000000", ((Map<?, ?>) record.get("contents")).get("33"));
        assertEquals(1, Backend.table("taskRecord").size());
    }

    @Test
    public void taskRecordsAreListedByKindAndOpenTheirDetails() throws Exception {
        Object uid = loggedIn("13800000303").get("id");
        // This type 1 record is older than the type 2 one (createdAt 1000 against 2000), so the
        // all tab lists 填写问卷 first.
        Map<String, Object> coin = Backend.insert("taskRecord", Backend.row("uid", uid, "taskId", 2L, "taskName", "关注公众号", "type", 1,
                "prize", 50, "status", 1, "createdAt", 1000L));
        Backend.insert("taskRecord", Backend.row("uid", uid, "taskId", 4L, "taskName", "填写问卷", "type", 2, "prize", 100, "status", 2,
                "createdAt", 2000L));
        TaskRecordActivity records = open(TaskRecordActivity.class, new Intent());
        settled();
        RecyclerView all = list(page(records, R.id.view_pager, 0), R.id.recyclerview);
        assertEquals(2, all.getAdapter().getItemCount());
        assertEquals("填写问卷", text(row(all, 0), R.id.tv_task_title));
        ((ViewPager) records.findViewById(R.id.view_pager)).setCurrentItem(1);
        settled();
        RecyclerView coins = list(page(records, R.id.view_pager, 1), R.id.recyclerview);
        assertEquals(1, coins.getAdapter().getItemCount());
        // Tab 1 shows only the type 1 record, and opening it passes that record's id and status 1
        // to the details screen.
        click(row(coins, 0));
        Intent details = shadowOf(records).getNextStartedActivity();
        assertEquals(TaskDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(coin.get("id"), details.getLongExtra("id", 0));
        assertEquals(1, details.getIntExtra("status", 0));
    }
}
