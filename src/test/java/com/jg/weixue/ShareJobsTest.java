package com.jg.weixue;

import static com.jg.weixue.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.AlroRio.GetUserInfoForNew;
import com.CytaRa.activity.PhotoPreviewActivity;
import com.CytaRa.activity.PhotoSelectorActivity;
import com.CytaRa.model.PhotoModel;
import com.Login.LoginActivity;
import com.Mivozo.MicroShare.MicroShareMyShareActivity;
import com.Mivozo.VocationalFragment.VocationMyShareActivity;
import com.Mivozo.VocationalFragment.VocationalDetailActivity;
import com.Mivozo.activity.BookShareFragmentActivity;
import com.Mivozo.activity.ImagePagerActivity;
import com.Mivozo.activity.SpaceImageDetailActivity;
import com.Mivozo.activity.SharedDetailActivity;
import com.Mivozo.service.ShelfCityService;
import com.Quaviren.activity.QuavirenActivity;
import com.TelroFen.activity.OSShareActivity;
import com.TelroFen.activity.OSShareCommentActivity;
import com.TelroFen.activity.OSShareDetailActivity;
import com.jg.weixue.model.Picture;
import com.jg.weixue.model.Share;
import com.jg.weixue.model.ShareContent;
import com.jg.weixue.model.ShareReply;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** Share jobs against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ShareJobsTest {
	private final String tag = "t" + System.nanoTime() % 100000000;

	@Before
	public void logIn() throws Exception {
		final LoginActivity login = open(LoginActivity.class, new Intent());
		((EditText) login.findViewById(R.id.activity_login_name)).setText("student1");
		((EditText) login.findViewById(R.id.activity_login_psw)).setText("123456");
		login.findViewById(R.id.fragment_personal_center_exit_login_btn).performClick();
		waitFor(() -> login.isFinishing());
	}

	static <T extends Activity> T open(Class<T> c, Intent intent) {
		return Robolectric.buildActivity(c, intent).setup().get();
	}

	static View row(ListView list, int i) {
		return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getView(i, null, list);
	}

	static List<Share> shares(ListView list) {
		List<Share> l = new ArrayList<Share>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (list.getAdapter().getItem(i) instanceof Share) l.add((Share) list.getAdapter().getItem(i));
		}
		return l;
	}

	static int indexOf(ListView list, String id) {
		for (int i = 0; ; i++) if (shares(list).get(i).getId().equals(id)) return i;
	}

	static String started(Activity a) {
		return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
	}

	static OSShareActivity feed() throws Exception {
		final OSShareActivity feed = open(OSShareActivity.class, new Intent().putExtra("TitleTxt", "微分享"));
		waitFor(() -> shares((ListView) feed.findViewById(R.id.share_listview)).size() > 0);
		return feed;
	}

	private String post(String productId, String text) throws Exception {
		ShareContent c = new ShareContent();
		c.setSharetitle("标题" + tag);
		c.setSharecontent(text);
		c.setProductid(productId);
		c.setCustomerid(GetUserInfoForNew.getUserId());
		c.setSid(sid());
		assertEquals("success", new ShelfCityService().sendShare(c));
		for (Share s : new ShelfCityService().getAppSearchProductShare("10001", sid(), "1", text)) return s.getId();
		throw new AssertionError("posted share not found");
	}

	static String sid() {
		return GetUserInfoForNew.getSId();
	}

	private Share find(String text) {
		return new ShelfCityService().getAppSearchProductShare("10001", sid(), "1", text).get(0);
	}

	@Test
	public void feedShowsPagesOfFiveAndAnInlineReply() throws Exception {
		String id = post("0", "内容" + tag);
		final OSShareActivity feed = feed();
		final ListView list = (ListView) feed.findViewById(R.id.share_listview);
		assertTrue(shares(list).size() <= 5);
		assertEquals(0, indexOf(list, id));
		row(list, 0).findViewById(R.id.answer_share_layout).performClick();
		assertEquals(View.VISIBLE, feed.findViewById(R.id.submit_comment_layout).getVisibility());
		((EditText) feed.findViewById(R.id.comment_content)).setText("回复" + tag);
		feed.findViewById(R.id.submit_comment).performClick();
		waitFor(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
		waitFor(() -> shares(list).get(0).getReviewcontent().size() == 1);
		assertEquals("回复" + tag, shares(list).get(0).getReviewcontent().get(0).getShareContent());
		row(list, 0).findViewById(R.id.showmore_content).performClick();
		assertEquals(id, ((Share) shadowOf(feed).getNextStartedActivity().getSerializableExtra("Share")).getId());
	}

	private static File photo(String name) throws Exception {
		File f = new File(System.getProperty("java.io.tmpdir"), name + ".png");
		FileOutputStream out = new FileOutputStream(f);
		Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		return f;
	}

	private static void openSelector(OSShareCommentActivity post) {
		android.widget.GridView cells = (android.widget.GridView) post.findViewById(R.id.fragment_shared_img_gridview);
		cells.performItemClick(null, cells.getAdapter().getCount() - 1, 0);
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.item_popupwindows_photo).performClick();
	}

	@Test
	public void postedShareWithPhotosComesFirstInTheFeed() throws Exception {
		final OSShareCommentActivity post = open(OSShareCommentActivity.class, new Intent().putExtra("productId", "0"));
		post.findViewById(R.id.activity_share_comment_top_finish).performClick();
		assertEquals(post.getString(R.string.share_comment_is_null), ShadowToast.getTextOfLatestToast());
		openSelector(post);
		Intent selector = shadowOf(post).getNextStartedActivity();
		assertEquals(PhotoSelectorActivity.class.getName(), selector.getComponent().getClassName());
		ArrayList<PhotoModel> photos = new ArrayList<PhotoModel>();
		for (int i = 0; i < 3; i++) photos.add(new PhotoModel(photo(tag + i).getAbsolutePath()));
		shadowOf(post).receiveResult(selector, Activity.RESULT_OK, new Intent().putExtra("photos", photos));
		((EditText) post.findViewById(R.id.activity_share_comment_comment_title)).setText("题" + tag);
		((EditText) post.findViewById(R.id.activity_share_comment_comment_content)).setText("带图" + tag);
		post.findViewById(R.id.activity_share_comment_top_finish).performClick();
		waitFor(() -> post.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(post).getResultCode());
		ListView list = (ListView) feed().findViewById(R.id.share_listview);
		assertEquals("带图" + tag, shares(list).get(0).getShareContent());
		assertEquals(3, shares(list).get(0).getSharePictures().size());
		((ViewGroup) row(list, 0).findViewById(R.id.pics)).getChildAt(0).performClick();
		assertEquals(PhotoPreviewActivity.class.getName(), started((Activity) list.getContext()));
	}

	@Test
	public void detailPagesRepliesAddsOneAndReturnsTheCount() throws Exception {
		post("0", "详情" + tag);
		final OSShareDetailActivity detail = open(OSShareDetailActivity.class, new Intent().putExtra("Share", find("详情" + tag)).putExtra("tag", "0"));
		final ListView list = (ListView) detail.findViewById(R.id.replay_listview);
		waitFor(() -> detail.findViewById(R.id.submit_comment_layout).getVisibility() == View.VISIBLE);
		((EditText) detail.findViewById(R.id.comment_content)).setText("答" + tag);
		detail.findViewById(R.id.comment_submit).performClick();
		waitFor(() -> "提交评论成功".equals(ShadowToast.getTextOfLatestToast()));
		waitFor(() -> shares(list).get(0).getReviewcontent().size() == 1);
		detail.findViewById(R.id.top_back).performClick();
		assertEquals(1111, shadowOf(detail).getResultCode());
		assertEquals(1, shadowOf(detail).getResultIntent().getIntExtra("isComment", 0));
	}

	@Test
	public void askerDeletesOwnReplyAndMarksTheBestAnswer() throws Exception {
		post("0", "最佳" + tag);
		Share share = find("最佳" + tag);
		ShelfCityService service = new ShelfCityService();
		assertEquals("success", service.sendReply("0", share.getId(), "甲" + tag, "10001", sid()));
		assertEquals("success", service.sendReply("0", share.getId(), "乙" + tag, "10001", sid()));
		final SharedDetailActivity detail = open(SharedDetailActivity.class, new Intent()
				.putExtra("share", share).putExtra("status", "0").putExtra("current", "1"));
		final ListView replies = (ListView) detail.findViewById(R.id.reply_list);
		waitFor(() -> replies.getAdapter().getCount() == 2);
		replies.getAdapter().getView(0, null, replies).findViewById(R.id.item_share_contentcancle).performClick();
		waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(1, replies.getAdapter().getCount());
		assertEquals(1, service.getProductShareReplay("10001", sid(), share.getId(), "1").size());
		String left = ((ShareReply) replies.getAdapter().getItem(0)).getId();
		detail.sendBroadcast(new Intent("com.jg.book_phone.answer").putExtra("id", left));
		waitFor(() -> detail.findViewById(R.id.activity_share_bestimg).getVisibility() == View.VISIBLE);
		assertEquals("1", find("最佳" + tag).getSolveState());
	}

	@Test
	public void upvoteCountsOncePerUser() throws Exception {
		final String id = post("0", "赞" + tag);
		OSShareActivity feed = feed();
		ListView list = (ListView) feed.findViewById(R.id.share_listview);
		((android.widget.RadioButton) row(list, indexOf(list, id)).findViewById(R.id.share_ok_img)).setChecked(true);
		waitFor(() -> "1".equals(find("赞" + tag).getUpvote()));
		assertEquals("1", find("赞" + tag).getShareisupvote());
		assertFalse(new ShelfCityService().addNewProductShareUpVote("10001", sid(), id));
		assertEquals("1", find("赞" + tag).getUpvote());
	}

	@Test
	public void myShareListsOnlyMyOwnAndLoadsMore() throws Exception {
		post("0", "我的" + tag);
		OSShareActivity feed = feed();
		ListView list = (ListView) feed.findViewById(R.id.share_listview);
		list.getAdapter().getView(1, null, list).findViewById(R.id.my_imageview).performClick();
		Intent mine = shadowOf(feed).getNextStartedActivity();
		assertEquals(MicroShareMyShareActivity.class.getName(), mine.getComponent().getClassName());
		final MicroShareMyShareActivity my = open(MicroShareMyShareActivity.class, mine);
		final ListView myList = (ListView) my.findViewById(R.id.share_listview);
		waitFor(() -> shares(myList).size() > 0);
		assertEquals("我的" + tag, shares(myList).get(0).getShareContent());
		for (Share s : shares(myList)) assertEquals("10001", s.getCustomerid());
		final int first = shares(myList).size();
		final int second = new ShelfCityService().getMyProductMicroShare("10001", sid(), "2").size();
		ShadowToast.reset();
		((com.AlvoRia.XListView.IXListViewListener) my).onLoadMore();
		waitFor(() -> second == 0 ? ShadowToast.getTextOfLatestToast() != null : shares(myList).size() > first);
		assertEquals(first + second, shares(myList).size());
		java.util.Set<String> ids = new java.util.HashSet<String>();
		for (Share s : shares(myList)) assertTrue(ids.add(s.getId()));
		my.findViewById(R.id.newCommentShare).performClick();
		assertEquals(OSShareCommentActivity.class.getName(), shadowOf(my).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void vocationalShareIsListedAndItsDetailTakesAReply() throws Exception {
		post("-1", "职业" + tag);
		final VocationMyShareActivity my = open(VocationMyShareActivity.class, new Intent().putExtra("titleName", "我的职教"));
		final ListView list = (ListView) my.findViewById(R.id.share_listview);
		waitFor(() -> shares(list).size() > 0);
		assertEquals("职业" + tag, shares(list).get(0).getShareContent());
		row(list, 0).findViewById(R.id.all_rl).performClick();
		shadowOf(my).receiveResult(shadowOf(my).getNextStartedActivity(), 1111, new Intent().putExtra("isComment", 1));
		my.findViewById(R.id.ib_back).performClick();
		assertTrue(shadowOf(my).getResultIntent().getBooleanExtra("isComment", false));
		final VocationalDetailActivity detail = open(VocationalDetailActivity.class, new Intent().putExtra("Share", shares(list).get(0)));
		((EditText) detail.findViewById(R.id.commentcontent)).setText("职答" + tag);
		detail.findViewById(R.id.submitcomment).performClick();
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("评论成功"));
		assertEquals(1, find("职业" + tag).getSubShareReviewCount());
	}

	@Test
	public void searchFindsSharesAndOpensTheirDetail() throws Exception {
		post("0", "搜索" + tag);
		final BookShareFragmentActivity search = open(BookShareFragmentActivity.class, new Intent().putExtra("searchKey", "搜索" + tag).putExtra("Share", "Share"));
		final ListView list = (ListView) search.findViewById(R.id.fragment_bookshare_listView);
		waitFor(() -> shares(list).size() == 1);
		list.performItemClick(null, 1, 1);
		assertEquals(SharedDetailActivity.class.getName(), started(search));
		post("0", "另搜" + tag);
		((EditText) search.findViewById(R.id.fragment_search_edit_search)).setText("另搜" + tag);
		search.findViewById(R.id.fragment_search_btn_search).performClick();
		waitFor(() -> !shares(list).isEmpty() && shares(list).get(shares(list).size() - 1).getShareContent().equals("另搜" + tag));
		assertEquals(1, shares(list).size());
	}

	/** Fault: the feed has two header rows, so a long press used to report the share above. */
	@Test
	public void longPressReportsThatShare() throws Exception {
		String id = post("0", "举报" + tag);
		OSShareActivity feed = feed();
		ListView list = (ListView) feed.findViewById(R.id.share_listview);
		int header = list.getHeaderViewsCount();
		list.getOnItemLongClickListener().onItemLongClick(list, null, header + indexOf(list, id), 0);
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.quaviren_remind_txt).performClick();
		Intent report = shadowOf(feed).getNextStartedActivity();
		assertEquals(id, ((com.Utils.Messages) report.getSerializableExtra("Messages")).Id);
		final QuavirenActivity q = open(QuavirenActivity.class, report);
		final ListView reasons = (ListView) q.findViewById(R.id.activity_quaviren_list);
		waitFor(() -> reasons.getAdapter().getCount() > 2);
		reasons.performItemClick(reasons.getAdapter().getView(1, null, reasons), 1, 1);
		q.findViewById(R.id.all_default_right_txt).performClick();
		waitFor(() -> q.getString(R.string.quaviren_success).equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void pagerShowsEveryPictureAndClosesOnTap() throws Exception {
		ArrayList<Picture> imgs = new ArrayList<Picture>();
		for (int i = 0; i < 2; i++) {
			Picture p = new Picture();
			p.setDefaultPicture("p" + i);
			imgs.add(p);
		}
		ImagePagerActivity pager = open(ImagePagerActivity.class, new Intent().putExtra("imgs", imgs).putExtra("index", 1));
		android.support.v4.view.ViewPager view = (android.support.v4.view.ViewPager) pager.findViewById(R.id.start_view_pager);
		assertEquals(2, view.getAdapter().getCount());
		view.getChildAt(0).performClick();
		assertTrue(pager.isFinishing());
		SpaceImageDetailActivity big = open(SpaceImageDetailActivity.class, new Intent().putExtra("path", photo(tag).getAbsolutePath()).putExtra("width", 20).putExtra("height", 20));
		big.onBackPressed();
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
		assertTrue(big.isFinishing());
	}
}
