/*
 * Checks the home tab's layout and data for a user without a card: the dynamics feed with its type
 * filter, the clue rows, the task strip and the empty my-customers feed. The feed shows four demo
 * dynamics, the popup under the all label selects one type, and the last task entry starts the
 * task centre. The customer feed offers a link to the card market tab.
 */
package com.zalsavio.kukr.core;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import com.zalsavio.kukr.R;
import com.zalsavio.kukr.activity.MainActivity;
import com.zalsavio.kukr.fragment.Page2Fragment;
import com.zalsavio.kukr.ui.income.activity.TaskCenterActivity;

import org.junit.Test;

/** The home tab: clues, tasks, the dynamics feed (all / my customers) and its type filter. */
public class HomeTest extends CoreTest {

    @Test
    public void homeShowsCluesTasksAndTheFeedByType() {
        MainActivity main = main("13800000021");
        View home = tab(main, 0).getView();
        waitFor(() -> items(home, R.id.recyclerview3) == 4);
        // The newest demo dynamic is one hour old, and the relative time is shown as text.
        assertEquals("1小时前", text(row(home, R.id.recyclerview3, 0), R.id.tv_publish_time));
        assertEquals("暂无新的名片交换请求", text(row(home, R.id.recyclerview2, 0), R.id.tv_description));
        assertEquals("0人查看了我的名片~", text(row(home, R.id.recyclerview2, 1), R.id.tv_description));

        click(home.findViewById(R.id.tv_all));
        // Row 2 of the type popup selects the type held by one demo dynamic, and its name replaces
        // the label.
        click(row(popup().getContentView(), R.id.recyclerview, 2));
        waitFor(() -> items(home, R.id.recyclerview3) == 1);
        assertEquals("产品秀", text(home, R.id.tv_all));
        assertEquals("新版客户管理系统上线，欢迎试用", text(row(home, R.id.recyclerview3, 0), R.id.tv_content));

        assertEquals("关注公众号", text(row(home, R.id.recyclerview1, 0), R.id.tv_name));
        // The last entry of the task strip is the more entry; scrolling to it first makes sure
        // row() finds its view holder.
        int more = list(home, R.id.recyclerview1).getAdapter().getItemCount() - 1;
        list(home, R.id.recyclerview1).scrollToPosition(more);
        click(((ViewGroup) row(home, R.id.recyclerview1, more)).getChildAt(0));
        assertEquals(TaskCenterActivity.class.getName(), next(main));

        click(home.findViewById(R.id.tv_customer));
        // The customer feed holds no data but the adapter still has one item, the empty view that
        // carries the find-more link.
        waitFor(() -> items(home, R.id.recyclerview3) == 0 && list(home, R.id.recyclerview3).getAdapter().getItemCount() == 1);
        click(row(home, R.id.recyclerview3, 0).findViewById(R.id.tv_find_more));
        later();
        // The link switches main to the market tab, Page2Fragment, instead of starting a screen.
        assertEquals(Page2Fragment.class, visible(main).getClass());
    }
}
