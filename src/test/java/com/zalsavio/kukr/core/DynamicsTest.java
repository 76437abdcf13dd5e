/*
 * Runs likes, comments, replies and deletions on the home feed against a user who owns one dynamic
 * carrying a comment from another user. The demo dynamics and the user's own make five rows, and
 * each action is checked both in the feed's counters and in Backend's like, comment and dynamic
 * tables. A tap on a comment row opens a delete popup when the comment is the user's own and
 * starts a reply when it is someone else's.
 */
package com.zalsavio.kukr.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.zalsavio.kukr.R;
import com.zalsavio.kukr.activity.MainActivity;

import org.junit.Test;

import java.util.Map;

import backend.Backend;

/** Like / unlike, comment and reply, delete an own comment and an own dynamic, on the home feed. */
public class DynamicsTest extends CoreTest {

    @Test
    public void likeCommentReplyAndDelete() {
        Map<String, Object> card = withCard("13800000031", "小明", "");
        // A second user supplies the id of the existing comment's author, so the comment is not
        // the logged-in user's.
        long other = id(Backend.user("13800000032"));
        // Dated 86,400,000 ms, one day, back, so this dynamic sorts below the four demo ones, at
        // row 4.
        long mine = id(Backend.insert("dynamic", Backend.row("cardId", card.get("id"), "uid", card.get("uid"), "type", 5, "remark", "我的动态",
                "imagesList", new java.util.ArrayList<>(), "createdAt", System.currentTimeMillis() - 86_400_000L)));
        // A plain comment, with isReply 0 and no target user, on the user's dynamic; replying to
        // it later gives the second comment row.
        Backend.insert("comment", Backend.row("dynamicId", mine, "uid", other, "userName", "老张", "toUid", 0,
                "toUserName", "", "content", "不错", "isReply", 0, "createdAt", 0L));
        MainActivity main = main("13800000031");
        View home = tab(main, 0).getView();
        waitFor(() -> items(home, R.id.recyclerview3) == 5);
        // The demo users' dynamics come first, the newest on top; mine, a day old, is last.
        View first = row(home, R.id.recyclerview3, 0);

        click(first.findViewById(R.id.iv_praise));
        // The like is toggled with the same button; the count goes 0 to 1 and back, and the like
        // table follows.
        waitFor(() -> "1".equals(text(row(home, R.id.recyclerview3, 0), R.id.tv_praise_times)));
        assertEquals(1, Backend.table("like").size());
        click(row(home, R.id.recyclerview3, 0).findViewById(R.id.iv_praise));
        waitFor(() -> "0".equals(text(row(home, R.id.recyclerview3, 0), R.id.tv_praise_times)));
        assertEquals(0, Backend.table("like").size());

        // Opens the comment box for the first dynamic; the input field belongs to the home view,
        // not to the row.
        click(row(home, R.id.recyclerview3, 0).findViewById(R.id.ll_guestbook));
        type(home, R.id.et_content, "你好");
        click(home.findViewById(R.id.tv_send));
        waitFor(() -> "1".equals(text(row(home, R.id.recyclerview3, 0), R.id.tv_guestbook)));
        // The user's new comment is row 0 of the nested comment list; being their own, the tap
        // offers deletion.
        click(row(row(home, R.id.recyclerview3, 0), R.id.recyclerview2, 0));
        click(popup().getContentView().findViewById(R.id.btn_delete));
        // Only the comment made beforehand remains, proving the user's new comment was the one
        // deleted.
        waitFor(() -> Backend.table("comment").size() == 1);

        // The tap lands on the other user's comment on the user's own dynamic, so sending now
        // posts a reply to that user.
        click(row(row(home, R.id.recyclerview3, 4), R.id.recyclerview2, 0));
        type(home, R.id.et_content, "谢谢");
        click(home.findViewById(R.id.tv_send));
        waitFor(() -> Backend.table("comment").size() == 2);
        // Index 1 is the reply, inserted after the remaining earlier comment.
        Map<String, Object> reply = Backend.table("comment").get(1);
        assertEquals("老张", reply.get("toUserName"));
        assertEquals(1, ((Number) reply.get("isReply")).intValue());

        // The more button offers deletion only on the user's own dynamic, which is row 4.
        click(row(home, R.id.recyclerview3, 4).findViewById(R.id.iv_more));
        click(popup().getContentView().findViewById(R.id.btn_delete));
        waitFor(() -> items(home, R.id.recyclerview3) == 4);
        assertNull(Backend.one("dynamic", d -> id(d) == mine));
    }
}
