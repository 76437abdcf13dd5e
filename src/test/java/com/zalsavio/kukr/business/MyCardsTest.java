/*
 * Tests creating and editing my own card, the list of my cards, sharing a card poster and the
 * separate individual and enterprise edit screens, all against the in-memory Backend. Image
 * picking is stood in for by writing a PNG to the crop output the screen asked for and then
 * answering the started activity. Most tests check both the stored card row and the screen or
 * result code each activity leaves behind. Two small helpers type into an EditText and fetch the
 * card that belongs to a user.
 */
package com.zalsavio.kukr.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.zalsavio.common.utils.Constant;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.ui.business.activity.BusinessCardDetailsActivity;
import com.zalsavio.kukr.ui.business.activity.BusinessCardEditActivity;
import com.zalsavio.kukr.ui.business.activity.BusinessCardEnterpriseActivity;
import com.zalsavio.kukr.ui.business.activity.BusinessCardIndividualActivity;
import com.zalsavio.kukr.ui.business.activity.BusinessCardMyActivity;
import com.zalsavio.kukr.ui.business.activity.BusinessCardShareActivity;
import com.zalsavio.kukr.ui.business.bean.BusinessCardBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Map;

import backend.Backend;

/** Create / edit my card, my cards list, share a card, the individual and enterprise halves. */
public class MyCardsTest extends CardTest {

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static Map<String, Object> myCard(Object uid) {
        // Looks the card up by owner, so it is only meaningful while that user has a single card.
        return Backend.one("card", c -> c.get("uid").equals(uid));
    }

    @Test
    public void createACardWithACroppedAvatarThenEditItFromTheDetails() throws Exception {
        Map<String, Object> me = loggedIn("13800000001");
        // Both extras are 0 here, which is the same status the add-card button in my cards sends
        // for a new card.
        BusinessCardEditActivity e = open(BusinessCardEditActivity.class, new Intent().putExtra("realNameStatus", 0).putExtra("status", 0));
        type(e, R.id.et_name, "张三");
        type(e, R.id.et_phone, "13800000001");
        type(e, R.id.et_company_name, "张三科技");
        pickImage(e, e.findViewById(R.id.head_img));
        // The crop was started for a result with an output Uri; writing a PNG to that path and
        // answering RESULT_OK plays the part of the cropper.
        Uri cropped = shadowOf(e).peekNextStartedActivityForResult().intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        png(new File(cropped.getPath()));
        answer(e, Activity.RESULT_OK, new Intent());
        // settled lets the avatar handling finish before saving, so the card is stored with its
        // file path.
        settled();
        tap(e.findViewById(R.id.tv_save));
        waitFor(e::isFinishing);
        Map<String, Object> card = myCard(me.get("id"));
        assertEquals("张三", card.get("name"));
        assertEquals("张三科技", card.get("companyName"));
        // The avatar is stored as a path containing /files/, not as the picked Uri, and the save
        // finishes with result code 10.
        assertTrue(((String) card.get("cardAvatar")).contains("/files/"));
        assertEquals(10, shadowOf(e).getResultCode());

        BusinessCardDetailsActivity d = open(BusinessCardDetailsActivity.class, new Intent().putExtra("cardId", id(card)).putExtra("status", 0));
        waitFor(() -> "张三".equals(text(d, R.id.tv_name)));
        tap(d.findViewById(R.id.plugin));
        // On my own card, item 1 of the plugin menu opens the edit screen for a result with the
        // card already filled in.
        click(row((RecyclerView) inPopup(R.id.recyclerview), 1));
        BusinessCardEditActivity edit = open(BusinessCardEditActivity.class, shadowOf(d).peekNextStartedActivityForResult().intent);
        assertEquals("张三科技", text(edit, R.id.et_company_name));
        pickImage(edit, edit.findViewById(R.id.tv_edit));
        png(new File(((Uri) shadowOf(edit).peekNextStartedActivityForResult().intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        answer(edit, Activity.RESULT_OK, new Intent());
        settled();
        // The background is written to the card as soon as the image is answered, before the edit
        // is saved.
        assertTrue(((String) card.get("cardBackground")).contains("/files/"));
        type(edit, R.id.et_company_name, "张三网络");
        type(edit, R.id.et_signature, "诚信为本");
        tap(edit.findViewById(R.id.tv_save));
        waitFor(edit::isFinishing);
        assertEquals("张三网络", card.get("companyName"));
        assertEquals(1, Backend.find("card", c -> c.get("uid").equals(me.get("id"))).size());
        // Passing result 10 and the edit's result intent back to the details lets it refresh the
        // summary and company name without reloading.
        answer(d, 10, shadowOf(edit).getResultIntent());
        assertEquals("诚信为本", text(d, R.id.tv_summary));
        assertEquals("张三网络", text(d, R.id.tv_company_name));
    }

    @Test
    public void myCardsOpenDeleteAndAdd() {
        Map<String, Object> me = loggedIn("13800000001");
        Map<String, Object> first = card(me.get("id"), "张三");
        card(me.get("id"), "张三二");
        card(me.get("id"), "张三三");
        // With memberType set to 1, three cards hide the add row and two show it again, as the
        // checks below show.
        Constant.memberType = 1;
        BusinessCardMyActivity m = open(BusinessCardMyActivity.class, new Intent());
        RecyclerView list = m.findViewById(R.id.recyclerview);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(View.GONE, m.findViewById(R.id.ll_add_card).getVisibility());

        // Tapping the first row opens the details for the first card inserted.
        click(row(list, 0).findViewById(R.id.ll_root));
        Intent open = shadowOf(m).getNextStartedActivity();
        assertEquals(BusinessCardDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(id(first), open.getLongExtra("cardId", 0));

        click(row(list, 2).findViewById(R.id.delete));
        // Deleting needs the confirm button in the popup, after which both the list and the
        // Backend drop to two cards.
        click(inPopup(R.id.btn_delete));
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, Backend.find("card", c -> c.get("uid").equals(me.get("id"))).size());
        assertEquals(View.VISIBLE, m.findViewById(R.id.ll_add_card).getVisibility());

        tap(m.findViewById(R.id.ll_add_card));
        Intent add = shadowOf(m).getNextStartedActivity();
        assertEquals(BusinessCardEditActivity.class.getName(), add.getComponent().getClassName());
        assertEquals(0, add.getIntExtra("status", -1));
    }

    @Test
    public void shareAPosterToWeChatAndSaveIt() {
        Map<String, Object> me = loggedIn("13800000001");
        Map<String, Object> card = card(me.get("id"), "张三");
        BusinessCardDetailsActivity d = open(BusinessCardDetailsActivity.class, new Intent().putExtra("cardId", id(card)).putExtra("status", 0));
        waitFor(() -> "张三".equals(text(d, R.id.tv_name)));
        // The QR icon on the details opens the share screen, whose pager is expected to hold two
        // pages.
        tap(d.findViewById(R.id.iv_qr));
        BusinessCardShareActivity s = open(BusinessCardShareActivity.class, shadowOf(d).getNextStartedActivity());
        waitFor(() -> ((ViewPager) s.findViewById(R.id.view_pager)).getAdapter() != null);
        assertEquals(2, ((ViewPager) s.findViewById(R.id.view_pager)).getAdapter().getCount());
        waitFor(() -> "张三公司".equals(text(s, R.id.tv_company_name)));
        // The QR image is filled in after loading, so the test waits for it before sharing.
        waitFor(() -> ((ImageView) s.findViewById(R.id.iv_share_qr)).getDrawable() != null);

        tap(s.findViewById(R.id.ll_weixin_group));
        // Sharing to the WeChat group starts a chooser and shows the share toast straight away.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(s).getNextStartedActivity().getAction());
        assertEquals("分享成功啦", ShadowToast.getTextOfLatestToast());
        tap(s.findViewById(R.id.ll_save));
        // Saving writes an image file under Constant.picturePath; the wait ends once that folder
        // lists at least one file.
        waitFor(() -> new File(Constant.picturePath).list() != null && new File(Constant.picturePath).list().length > 0);
        assertEquals(s.getString(R.string.save_image_success), ShadowToast.getTextOfLatestToast());

        // Recreated, say after a rotation, the poster still shows the card.
        BusinessCardShareActivity again = Robolectric.buildActivity(BusinessCardShareActivity.class, s.getIntent()).setup().recreate().get();
        waitFor(() -> "张三公司".equals(text(again, R.id.tv_company_name)));
    }

    @Test
    public void theIndividualAndEnterpriseHalvesUpdateTheCard() {
        Map<String, Object> me = loggedIn("13800000001");
        Map<String, Object> card = card(me.get("id"), "张三");
        // A Gson round trip turns the stored card map into the bean both edit screens expect, so
        // the bean fields come from the Backend row keys.
        BusinessCardBean bean = new com.google.gson.Gson().fromJson(new com.google.gson.Gson().toJson(card), BusinessCardBean.class);
        // The same intent, with the bean and status 1, opens both halves.
        Intent edit = new Intent().putExtra("individualBean", bean).putExtra("status", 1);

        BusinessCardIndividualActivity i = open(BusinessCardIndividualActivity.class, edit);
        type(i, R.id.et_name, "张小三");
        type(i, R.id.et_email, "zs@mail.example");
        tap(i.findViewById(R.id.tv_save));
        waitFor(i::isFinishing);
        // The individual half finishes with result code 1 once saved.
        assertEquals(1, shadowOf(i).getResultCode());

        BusinessCardEnterpriseActivity e = open(BusinessCardEnterpriseActivity.class, edit);
        assertEquals("张三公司", text(e, R.id.et_company_name));
        type(e, R.id.et_company_name, "张三物流");
        type(e, R.id.et_job, "总经理");
        // The enterprise half saves from ll_save, not tv_save.
        tap(e.findViewById(R.id.ll_save));
        waitFor(e::isFinishing);

        // Both halves write to the same card row, so the names from the first save and the company
        // and title from the second are all present.
        assertEquals("张小三", card.get("name"));
        assertEquals("zs@mail.example", card.get("email"));
        assertEquals("张三物流", card.get("companyName"));
        assertEquals("总经理", card.get("title"));
    }
}
