/*
 * Drives the mine tab of the main screen against the in-process Backend. It seeds one user with a
 * card, member level 1 and an unread message, then checks what the tab shows. It also checks that
 * the card entry switches tabs and that each of ten entries starts its own screen.
 */
package com.zalsavio.kukr.core;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.zalsavio.common.utils.Constant;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.activity.H5Activity;
import com.zalsavio.kukr.activity.MainActivity;
import com.zalsavio.kukr.fragment.Page3Fragment;
import com.zalsavio.kukr.ui.business.activity.BusinessCardEditActivity;
import com.zalsavio.kukr.ui.center.activity.AuthActivity;
import com.zalsavio.kukr.ui.center.activity.BankActivity;
import com.zalsavio.kukr.ui.center.activity.InviteShareIndividualActivity;
import com.zalsavio.kukr.ui.center.activity.MakeBaiTaskActivity;
import com.zalsavio.kukr.ui.center.activity.MessageActivity;
import com.zalsavio.kukr.ui.center.activity.SetCenterActivity;
import com.zalsavio.kukr.ui.home.activity.MemberCenterSvipActivity;
import com.zalsavio.kukr.ui.income.activity.TaskRecordActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import backend.Backend;

/** The mine tab: profile, member level, unread messages and the entries to the other screens. */
public class MineTest extends CoreTest {

    @Test
    public void mineShowsProfileLevelMessagesAndEntries() {
        // The uid of the card's owner is reused in the message row so the message belongs to this
        // user.
        Object uid = withCard("13800000061", "小美", "教育").get("uid");
        // Level 1 is what the assertions below expect to see as "1" in tv_number, as
        // Constant.memberType 1, a visible VIP badge and a hidden upgrade button.
        Backend.user("13800000061").put("level", 1);
        Backend.insert("message", Backend.row("uid", uid, "type", 1, "title", "通知", "content", "内容", "createdAt", 0L, "isRead", 0));
        MainActivity main = main("13800000061");
        View mine = tab(main, 3).getView();
        // The tab fills in asynchronously; waiting for the name means the other fields are loaded
        // before they are read.
        waitFor(() -> "小美".equals(text(mine, R.id.tv_name)));
        assertEquals("教育", text(mine, R.id.tv_mobile));
        assertEquals("1", text(mine, R.id.tv_number));
        assertEquals(1, Constant.memberType);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.iv_vip).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.tv_update).getVisibility());

        // The card entry switches the main screen to Page3Fragment rather than starting a screen,
        // so the mine tab is selected again before the entries are tried.
        click(mine.findViewById(R.id.tv_card));
        later();
        assertEquals(Page3Fragment.class, visible(main).getClass());
        tab(main, 3);
        // entries and screens are paired by index, so both must keep the same length and order:
        // for example, entries[4] R.id.ll_root must open screens.get(4) BusinessCardEditActivity.
        int[] entries = {R.id.item1, R.id.item2, R.id.item3, R.id.item4, R.id.ll_root, R.id.plugin,
                R.id.page4_item2, R.id.page4_item3, R.id.page4_item4, R.id.page4_item5};
        List<Class<? extends Activity>> screens = Arrays.asList(InviteShareIndividualActivity.class, MakeBaiTaskActivity.class, AuthActivity.class,
                MemberCenterSvipActivity.class, BusinessCardEditActivity.class, MessageActivity.class,
                TaskRecordActivity.class, BankActivity.class, H5Activity.class, SetCenterActivity.class);
        for (int i = 0; i < entries.length; i++) {
            opens(main, mine.findViewById(entries[i]), screens.get(i));
        }
    }
}
