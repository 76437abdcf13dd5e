/*
 * Tests the marketing materials. The hub opens poster, roll-up and brochure lists, video, and the
 * items in them. The other tests cover poster editing and saving, the image viewers and leaflet
 * download, PDF and video playback with and without a file, and the academy with its view count.
 * Saved images are checked by counting files in Constant.picturePath before and after.
 */
package com.zalsavio.kukr.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.zalsavio.common.utils.Constant;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.activity.H5Activity;
import com.zalsavio.kukr.ui.home.activity.BrochureActivity;
import com.zalsavio.kukr.ui.home.activity.ImageBrowseActivity;
import com.zalsavio.kukr.ui.home.activity.ImageActivity;
import com.zalsavio.kukr.ui.home.activity.ImageEditActivity;
import com.zalsavio.kukr.ui.home.activity.ImageLookActivity;
import com.zalsavio.kukr.ui.home.activity.MarketingAcademyActivity;
import com.zalsavio.kukr.ui.home.activity.MarketingPopularizeActivity;
import com.zalsavio.kukr.ui.home.activity.PdfActivity;
import com.zalsavio.kukr.ui.home.activity.PosterImageActivity;
import com.zalsavio.kukr.ui.home.activity.VideoActivity;
import com.zalsavio.kukr.ui.home.activity.VideoListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.Map;

import backend.Backend;

/** Materials hub and lists, poster editing, image viewers, PDF and video, academy. */
public class MarketingTest extends HomeTest {

    /**
     * Waits until the fragment at index exists, then returns its view; index is a position in the
     * fragment manager's list.
     */
    static View page(FragmentActivity a, int index) {
        waitFor(() -> a.getSupportFragmentManager().getFragments().size() > index);
        return a.getSupportFragmentManager().getFragments().get(index).getView();
    }

    @Test
    public void hubOpensPosterAndBrochureListsAndTheirItems() {
        loggedIn("13800000301");
        // The extra row is added before the hub starts, so the screens read it on their first
        // load.
        Backend.catalogue("marketing").add(Backend.row("id", 8L, "type", 2, "kind", 1, "title", "门店易拉宝", "url", "", "cover", ""));
        MarketingPopularizeActivity hub = start(MarketingPopularizeActivity.class);
        View sections = hub.findViewById(R.id.recyclerview);
        // Twelve sections; the width check shows each row fills the list's width.
        waitFor(() -> items(sections) == 12);
        assertEquals("海报", text(row(sections, 0), R.id.title));
        assertEquals(sections.getWidth(), row(sections, 0).getWidth());

        tap(row(sections, 0));
        PosterImageActivity posters = start(PosterImageActivity.class, next(hub));
        ViewPager kinds = posters.findViewById(R.id.view_pager);
        // The pager's adapter is set only after loading, so the wait checks it is there as well as
        // its count of two.
        waitFor(() -> kinds.getAdapter() != null && kinds.getAdapter().getCount() == 2);
        later();
        View festival = page(posters, 0).findViewById(R.id.recyclerview);
        waitFor(() -> items(festival) == 1);
        tap(row(festival, 0));
        Intent edit = next(posters);
        assertEquals(ImageEditActivity.class.getName(), edit.getComponent().getClassName());
        // The first festival poster carries its material id 1 to the editor.
        assertEquals(1L, edit.getLongExtra("materialId", -1));

        tap(row(sections, 3));
        PosterImageActivity rollUps = start(PosterImageActivity.class, next(hub));
        later();
        View rollUpList = page(rollUps, 0).findViewById(R.id.recyclerview);
        waitFor(() -> items(rollUpList) == 2);
        tap(row(rollUpList, 1));
        // The extra key is spelled postion, as the screens read it; it carries the tapped row's
        // index, here 1.
        assertEquals(1, next(rollUps).getIntExtra("postion", -1));

        tap(row(sections, 8));
        BrochureActivity brochures = start(BrochureActivity.class, next(hub));
        assertEquals("宣传册", text(brochures, R.id.title));
        View list = brochures.findViewById(R.id.recyclerview);
        waitFor(() -> items(list) == 1);
        tap(row(list, 0));
        Intent pdf = next(brochures);
        assertEquals(PdfActivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals("企业画册", pdf.getStringExtra("title"));

        // Section 11 starts VideoActivity directly instead of a list.
        tap(row(sections, 11).findViewById(R.id.ll_marketing_root));
        assertEquals(VideoActivity.class.getName(), next(hub).getComponent().getClassName());
    }

    @Test
    public void imageAndVideoGridsOpenTheTappedItem() {
        loggedIn("13800000307");
        // Type 0 gives the 海报 title and a grid of two images.
        ImageActivity grid = start(ImageActivity.class, new Intent(app(), ImageActivity.class).putExtra("type", 0));
        assertEquals("海报", text(grid, R.id.title));
        View images = grid.findViewById(R.id.recyclerview);
        waitFor(() -> items(images) == 2);
        tap(row(images, 1));
        assertEquals(1, next(grid).getIntExtra("postion", -1));

        // Type 4 lists videos; the tapped one passes its title on.
        VideoListActivity videos = start(VideoListActivity.class, new Intent(app(), VideoListActivity.class).putExtra("type", 4));
        View list = videos.findViewById(R.id.recyclerview);
        waitFor(() -> items(list) == 1);
        tap(row(list, 0));
        assertEquals("产品介绍视频", next(videos).getStringExtra("title"));
    }

    @Test
    public void posterTemplateIsEditedAndSaved() throws Exception {
        loggedIn("13800000302");
        ImageEditActivity edit = start(ImageEditActivity.class,
                new Intent(app(), ImageEditActivity.class).putExtra("materialId", 1L).putExtra("title", "新春海报"));
        ViewGroup frame = edit.findViewById(R.id.framelayout);
        // The template is ready when the frame holds four children, one of them the editable name
        // field.
        waitFor(() -> frame.getChildCount() == 4);
        EditText name = null;
        for (int i = 0; i < frame.getChildCount(); i++) if (frame.getChildAt(i) instanceof EditText) name = (EditText) frame.getChildAt(i);
        assertEquals("您的姓名", name.getText().toString());
        name.setText("张三");
        // Counting before and after makes files left in the folder by other tests irrelevant.
        int before = count(Constant.picturePath);
        tap(edit.findViewById(R.id.complete));
        assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast());
        assertEquals(before + 1, count(Constant.picturePath));
    }

    @Test
    public void leafletsAreViewedAtTheTappedOneAndDownloaded() throws Exception {
        loggedIn("13800000303");
        // Reuses the first catalogue row's url so the leaflet's download has real content.
        Backend.catalogue("marketing").add(Backend.row("id", 7L, "type", 1, "kind", 0, "title", "开业宣传单", "url", Backend.catalogue("marketing").get(0).get("url"), "cover", ""));
        BrochureActivity leaflets = start(BrochureActivity.class, new Intent(app(), BrochureActivity.class).putExtra("type", 1));
        View list = leaflets.findViewById(R.id.recyclerview);
        waitFor(() -> items(list) == 2);
        tap(row(list, 1));
        ImageLookActivity look = start(ImageLookActivity.class, next(leaflets));
        assertEquals("开业宣传单", text(look, R.id.title));
        int before = count(Constant.picturePath);
        tap(look.findViewById(R.id.download));
        waitFor(() -> count(Constant.picturePath) == before + 1);
        waitFor(() -> "图片已保存到相册".equals(ShadowToast.getTextOfLatestToast()));

        Intent browse = new Intent(app(), ImageBrowseActivity.class)
                .putExtra("bean", new java.util.ArrayList<>(Arrays.asList("a.png", "b.png"))).putExtra("postion", 1);
        // The counter reads position plus one over the list size: postion 1 of 2 images gives
        // "2/2".
        assertEquals("2/2", text(start(ImageBrowseActivity.class, browse), R.id.complete));
        // An empty list opens with no pages.
        assertEquals("", text(start(ImageBrowseActivity.class, new Intent(app(), ImageBrowseActivity.class)
                .putExtra("bean", new java.util.ArrayList<String>())), R.id.complete));
    }

    @Test
    public void brochurePdfIsDownloadedAndShownAndAVideoPlays() {
        loggedIn("13800000304");
        // Catalogue row 4's url is used both as the brochure PDF and as the video source.
        String url = (String) Backend.catalogue("marketing").get(4).get("url");
        PdfActivity reader = start(PdfActivity.class, new Intent(app(), PdfActivity.class).putExtra("url", url).putExtra("title", "企业画册"));
        // The reader saves the download to Constant.pdfPath under the title plus ".pdf" and shows
        // it once the file has content.
        waitFor(() -> new File(Constant.pdfPath, "企业画册.pdf").length() > 0);
        later();
        assertEquals(View.VISIBLE, reader.findViewById(R.id.pdfView).getVisibility());
        assertEquals(View.GONE, reader.findViewById(R.id.error).getVisibility());

        VideoActivity video = start(VideoActivity.class, new Intent(app(), VideoActivity.class).putExtra("url", url).putExtra("title", "产品介绍视频"));
        assertEquals(url, shadowOf((android.widget.VideoView) video.findViewById(R.id.video)).getVideoURIString());
        assertEquals(View.GONE, video.findViewById(R.id.error).getVisibility());
    }

    @Test
    public void missingPdfAndVideoShowTheErrorPanel() {
        loggedIn("13800000305");
        // Backend.store returns a url for x.pdf; swapping the name gives a url on the same store
        // for a file that was never stored.
        String url = Backend.store("x.pdf", new byte[0]).replace("x.pdf", "gone.pdf");
        PdfActivity reader = start(PdfActivity.class, new Intent(app(), PdfActivity.class).putExtra("url", url).putExtra("title", "缺失"));
        waitFor(() -> reader.findViewById(R.id.error).getVisibility() == View.VISIBLE);
        assertEquals("加载失败", text(reader, R.id.error_hint));
        // No url extra at all is enough for the video screen to show its error panel.
        VideoActivity video = start(VideoActivity.class, new Intent(app(), VideoActivity.class).putExtra("title", "无"));
        assertEquals(View.VISIBLE, video.findViewById(R.id.error).getVisibility());
    }

    @Test
    public void academyArticleOpensAndCountsAView() {
        loggedIn("13800000306");
        MarketingAcademyActivity academy = start(MarketingAcademyActivity.class);
        later();
        View recommended = page(academy, 0).findViewById(R.id.recyclerview);
        waitFor(() -> items(recommended) == 2);
        assertEquals("认识酷客名片", text(row(recommended, 1), R.id.academy_title));
        tap(row(recommended, 1));
        Intent article = next(academy);
        assertEquals(H5Activity.class.getName(), article.getComponent().getClassName());
        // The url extra carries the article's HTML, not a link.
        assertEquals("<p>认识酷客名片</p>", article.getStringExtra("url"));
        // Row 2 of the academy catalogue is the article tapped; its view count rises
        // asynchronously, hence the wait.
        Map<String, Object> a = Backend.catalogue("academy").get(2);
        waitFor(() -> ((Number) a.get("viewCount")).intValue() == 1);
        H5Activity page = start(H5Activity.class, article);
        assertEquals("认识酷客名片", text(page, R.id.title));
    }

    static int count(String dir) {
        // File.list() gives null when the folder does not exist, which counts as 0 files.
        String[] names = new File(dir).list();
        return names == null ? 0 : names.length;
    }
}
