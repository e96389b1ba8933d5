/*
 * Drives the app's share screens under Robolectric as a logged-in phone user, checking each result
 * both on screen and against the server. Before every test, logIn reaches the main tabbed screen;
 * shares are then posted either through the UI or directly through ShelfCityService.sendShare.
 * Shares are found again by searching their text, which always ends in this instance's tag. The
 * helpers feed and row then wait until a given share's row is laid out so that it can be tapped.
 * Screens that no tap in the app reaches are built directly with open, and are given the intent
 * extras their code reads.
 */
package com.jg.weixue;

import static com.jg.weixue.AppTestSupport.likeAPhone;
import static com.jg.weixue.AppTestSupport.next;
import static com.jg.weixue.AppTestSupport.settle;
import static com.jg.weixue.AppTestSupport.tap;
import static com.jg.weixue.AppTestSupport.tapPicture;
import static com.jg.weixue.AppTestSupport.tapRow;
import static com.jg.weixue.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.AlroRio.GetUserInfoForNew;
import com.CytaRa.activity.PhotoPreviewActivity;
import com.CytaRa.activity.PhotoSelectorActivity;
import com.CytaRa.model.PhotoModel;
import com.Login.LoginActivity;
import com.Login.MainTabActivity;
import com.Login.fragment.ShareMainFragment;
import com.Mivozo.MicroShare.MicroShareMyShareActivity;
import com.Mivozo.MicroShare.MyShareActivity;
import com.Mivozo.MicroShare.ShareActivity;
import com.Mivozo.VocationalFragment.VocationMyShareActivity;
import com.Mivozo.VocationalFragment.VocationalDetailActivity;
import com.Mivozo.activity.BookShareFragmentActivity;
import com.Mivozo.activity.ImagePagerActivity;
import com.Mivozo.activity.SpaceImageDetailActivity;
import com.Mivozo.activity.SharedDetailActivity;
import com.Mivozo.service.ShelfCityService;
import com.Mivozo.widget.xlistview.XListView;
import com.Quaviren.activity.QuavirenActivity;
import com.TelroFen.activity.OSShareCommentActivity;
import com.TelroFen.activity.OSShareDetailActivity;
import com.jg.weixue.model.Picture;
import com.jg.weixue.model.Share;
import com.jg.weixue.model.ShareContent;
import com.jg.weixue.model.ShareReply;
import com.jg.weixue.model.UpLoadPicture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Share jobs against the stand-in server, used as a phone uses them: from the main screen's share tab. */
@RunWith(RobolectricTestRunner.class)
public class ShareJobsTest {

	/**
	 * JUnit runs this after every test, including failing ones, so AppTestSupport.settle always
	 * gets its turn before the next test logs in again.
	 */
	@After
	public void settleRequests() throws Exception {
		settle();
	}

	/**
	 * JUnit makes a new instance for each test method, so each test gets its own tag: for example,
	 * a nanoTime of 123456789012 keeps its last eight digits, 56789012, and gives "t56789012".
	 * Every posted text carries the tag, so a search by text matches only this test's shares.
	 */
	private final String tag = "t" + System.nanoTime() % 100000000;
	/**
	 * This is set by logIn and never changed; the share tab and every next(main, ...) call read
	 * it.
	 */
	private MainTabActivity main;

	@Before
	public void logIn() throws Exception {
		// likeAPhone must come before the login, so the login screen is built under it.
		likeAPhone();
		main = next(AppTestSupport.logIn("student1", "123456"), MainTabActivity.class);
	}

	/**
	 * setup() takes the activity through create, start, resume and visible, so its views are laid
	 * out and its first requests are started before the caller touches it.
	 */
	static <T extends Activity> T open(Class<T> c, Intent intent) {
		return Robolectric.buildActivity(c, intent).setup().get();
	}

	/**
	 * Only Share items are kept, in adapter order, so header, footer and other rows drop out; an
	 * adapter with no shares gives an empty list, not null.
	 */
	static List<Share> shares(ListView list) {
		List<Share> l = new ArrayList<Share>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (list.getAdapter().getItem(i) instanceof Share) l.add((Share) list.getAdapter().getItem(i));
		}
		return l;
	}

	/** The row of share {@code id} as the list lays it out on the screen, or null while it isn't. */
	static View row(ListView list, String id) {
		// The pending main-thread work runs first, so a layout pass or adapter change that has
		// been posted is already reflected in the children read below.
		shadowOf(Looper.getMainLooper()).idle();
		for (int i = 0; i < list.getChildCount(); i++) {
			// Child i is adapter position firstVisible + i: with the first visible position at 2,
			// child 0 holds item 2. The adapter is indexed in the same space, headers included, so
			// any header rows shift the positions correctly.
			Object item = list.getAdapter().getItem(list.getFirstVisiblePosition() + i);
			// This returns the row's view, not its position; a caller that needs the position asks
			// list.getPositionForView.
			if (item instanceof Share && ((Share) item).getId().equals(id)) return list.getChildAt(i);
		}
		return null;
	}

	private static ShareMainFragment shareTab(MainTabActivity main) throws Exception {
		// The tab is tapped on every call. The fragment is then picked by being visible, not
		// merely added; if none is visible, an AssertionError fails the test.
		tap(main, R.id.main_tab_share_layout);
		for (Fragment f : main.getSupportFragmentManager().getFragments()) {
			if (f instanceof ShareMainFragment && f.isVisible()) return (ShareMainFragment) f;
		}
		throw new AssertionError("no share tab");
	}

	/** The share tab's feed once the row of {@code id} is laid out. */
	private ListView feed(String id) throws Exception {
		// The list is read from the fragment again on every call, after shareTab's tap, so a
		// recreated view is still found.
		final ListView list = (ListView) shareTab(main).getView().findViewById(R.id.share_listview);
		// This waits until the share is not just in the adapter but has a row on screen, which is
		// what taps on its buttons need.
		waitFor(() -> row(list, id) != null);
		return list;
	}

	/**
	 * The post must succeed ("success"). The id returned is that of the first search hit for the
	 * text; since the text carries the tag, that hit is the share just posted.
	 */
	private String post(String productId, String text, UpLoadPicture... photos) throws Exception {
		ShareContent c = new ShareContent();
		c.setPictures(java.util.Arrays.asList(photos));
		c.setSharetitle("标题" + tag);
		c.setSharecontent(text);
		c.setProductid(productId);
		// The customer id and sid come from the logged-in user, so this only works after logIn.
		c.setCustomerid(GetUserInfoForNew.getUserId());
		c.setSid(sid());
		assertEquals("success", new ShelfCityService().sendShare(c));
		return find(text).getId();
	}

	static String sid() {
		return GetUserInfoForNew.getSId();
	}

	private Share find(String text) {
		// The first hit is taken without a check; if nothing matches, get(0) throws
		// IndexOutOfBoundsException.
		return new ShelfCityService().getAppSearchProductShare("10001", sid(), "1", text).get(0);
	}

	/**
	 * A fresh 20×20 PNG is written under the name, and its bytes are sent Base64-encoded alongside
	 * name + ".png".
	 */
	private static UpLoadPicture upload(String name) throws Exception {
		UpLoadPicture p = new UpLoadPicture();
		p.setPicturename(name + ".png");
		p.setPicture(java.util.Base64.getEncoder().encodeToString(java.nio.file.Files.readAllBytes(photo(name).toPath())));
		return p;
	}

	private static File photo(String name) throws Exception {
		// Files with the same name in the temp directory are overwritten, so repeated names reuse
		// one file.
		File f = new File(System.getProperty("java.io.tmpdir"), name + ".png");
		FileOutputStream out = new FileOutputStream(f);
		Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		return f;
	}

	/** A phone of common width (720 pixels): the feed shows a share's three 200-pixel photos side by side. */
	@Test
	@Config(qualifiers = "w360dp-h640dp-xhdpi")
	public void shareWithThreePhotosPostedFromTheTabShowsInTheFeed() throws Exception {
		ShareMainFragment tab = shareTab(main);
		tapPicture(tab.getView().findViewById(R.id.new_microshare));
		// next hands back the activity that the tap on the new-share picture started from main.
		final OSShareCommentActivity post = next(main, OSShareCommentActivity.class);
		tap(post, R.id.activity_share_comment_top_finish);
		// The first tap comes before any field is filled, so it checks that an empty post is
		// refused with this toast.
		assertEquals(post.getString(R.string.share_comment_is_null), ShadowToast.getTextOfLatestToast());
		// the add-photo cell, then "from the album"
		android.widget.GridView cells = (android.widget.GridView) post.findViewById(R.id.fragment_shared_img_gridview);
		// The add-photo cell is the grid's last cell, so its index is count − 1.
		tapRow(cells, cells.getAdapter().getCount() - 1);
		tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.item_popupwindows_photo));
		Intent selector = shadowOf(post).getNextStartedActivity();
		assertEquals(PhotoSelectorActivity.class.getName(), selector.getComponent().getClassName());
		ArrayList<PhotoModel> photos = new ArrayList<PhotoModel>();
		// Three real PNGs, named tag0 to tag2, are written and returned under "photos" as the
		// selector's result, as if they had been picked there.
		for (int i = 0; i < 3; i++) photos.add(new PhotoModel(photo(tag + i).getAbsolutePath()));
		shadowOf(post).receiveResult(selector, Activity.RESULT_OK, new Intent().putExtra("photos", photos));
		((EditText) post.findViewById(R.id.activity_share_comment_comment_title)).setText("题" + tag);
		((EditText) post.findViewById(R.id.activity_share_comment_comment_content)).setText("带图" + tag);
		tap(post, R.id.activity_share_comment_top_finish);
		waitFor(() -> post.isFinishing());
		// main gets the post screen's own result code, with the post's intent standing in as the
		// request.
		shadowOf(main).receiveResult(post.getIntent(), shadowOf(post).getResultCode(), null);
		Share mine = find("带图" + tag);
		ListView list = feed(mine.getId());
		ViewGroup pics = (ViewGroup) row(list, mine.getId()).findViewById(R.id.pics);
		assertEquals(3, pics.getChildCount());
		for (int i = 0; i < 3; i++) {
			View pic = pics.getChildAt(i);
			// Each picture must be visible, 200×200 and inside its container. At 360dp and xhdpi
			// the screen is 720 px wide, and three 200-px pictures take 600 px, so none should
			// reach past pics' right edge.
			assertTrue(pic.isShown() && pic.getWidth() == 200 && pic.getHeight() == 200 && pic.getRight() <= pics.getWidth());
		}
		tapPicture(pics.getChildAt(2));
		Intent preview = shadowOf(main).getNextStartedActivity();
		assertEquals(PhotoPreviewActivity.class.getName(), preview.getComponent().getClassName());
		// The third picture, at index 2, must open the preview with "position" 2; a missing extra
		// would read −1 and fail.
		assertEquals(2, preview.getIntExtra("position", -1));
	}

	@Test
	public void detailFromTheFeedTakesAReplyAndReturnsTheCount() throws Exception {
		String id = post("0", "详情" + tag);
		ListView list = feed(id);
		tap(row(list, id).findViewById(R.id.showmore_content));
		final OSShareDetailActivity detail = next(main, OSShareDetailActivity.class);
		// Typing starts only once the reply box is on screen.
		waitFor(() -> detail.findViewById(R.id.submit_comment_layout).isShown());
		((EditText) detail.findViewById(R.id.comment_content)).setText("答" + tag);
		tap(detail, R.id.comment_submit);
		waitFor(() -> "提交评论成功".equals(ShadowToast.getTextOfLatestToast()));
		final ListView replies = (ListView) detail.findViewById(R.id.replay_listview);
		// The replies list's first Share carries the reviews; exactly one there means the reply
		// just sent.
		waitFor(() -> shares(replies).get(0).getReviewcontent().size() == 1);
		tap(detail, R.id.top_back);
		assertTrue(detail.isFinishing());
		assertEquals(1111, shadowOf(detail).getResultCode());
		// The default of 0 makes a missing "isComment" extra fail, just as a wrong value does.
		assertEquals(1, shadowOf(detail).getResultIntent().getIntExtra("isComment", 0));
	}

	@Test
	public void upvoteCountsOncePerUser() throws Exception {
		final String id = post("0", "赞" + tag);
		tap(row(feed(id), id).findViewById(R.id.share_ok_img));
		// The count is read from the server, polled until the tap's upvote is recorded.
		waitFor(() -> "1".equals(find("赞" + tag).getUpvote()));
		assertEquals("1", find("赞" + tag).getShareisupvote());
		// A second upvote by the same user, sent straight to the service, must be refused, and the
		// count must stay at "1".
		assertFalse(new ShelfCityService().addNewProductShareUpVote("10001", sid(), id));
		assertEquals("1", find("赞" + tag).getUpvote());
	}

	@Test
	public void myShareOpensFromTheFeedListsOnlyMineAndLoadsMore() throws Exception {
		// The two uploaded pictures must show as two children of the row's pics.
		String id = post("0", "我的" + tag, upload(tag + "a"), upload(tag + "b"));
		ListView feed = feed(id);
		tapPicture(feed.findViewById(R.id.my_imageview));
		final MicroShareMyShareActivity my = next(main, MicroShareMyShareActivity.class);
		assertEquals(my.getString(R.string.my_share), ((TextView) my.findViewById(R.id.titlename)).getText().toString());
		final ListView myList = (ListView) my.findViewById(R.id.share_listview);
		waitFor(() -> row(myList, id) != null);
		// The assertion needs this run's share at index 0 of the list.
		assertEquals("我的" + tag, shares(myList).get(0).getShareContent());
		assertEquals(2, ((ViewGroup) row(myList, id).findViewById(R.id.pics)).getChildCount());
		// Every listed share, not just this run's, must carry customer id "10001".
		for (Share s : shares(myList)) assertEquals("10001", s.getCustomerid());
		final int first = shares(myList).size();
		// second is what the service returns when asked directly with "2"; load-more must add
		// exactly that many rows.
		final int second = new ShelfCityService().getMyProductMicroShare("10001", sid(), "2").size();
		// This clears older toasts, so that when second is 0 only a toast from this load can end
		// the wait.
		ShadowToast.reset();
		((com.AlvoRia.XListView.IXListViewListener) my).onLoadMore(); // the list pulled up
		// With nothing more to add, the wait ends on any toast; otherwise it ends when the list
		// grows. For example, with first 10 and second 3, the list must then reach 13.
		waitFor(() -> second == 0 ? ShadowToast.getTextOfLatestToast() != null : shares(myList).size() > first);
		assertEquals(first + second, shares(myList).size());
		java.util.Set<String> ids = new java.util.HashSet<String>();
		// HashSet.add returns false for an id already seen, so a share listed twice fails here.
		for (Share s : shares(myList)) assertTrue(ids.add(s.getId()));
		tap(my, R.id.newCommentShare);
		assertEquals(OSShareCommentActivity.class.getName(), shadowOf(my).getNextStartedActivity().getComponent().getClassName());
		tap(my, R.id.back_btn);
		assertTrue(my.isFinishing());
	}

	/** Fault: their layout's "loading" was a plain View where these screens inject a LinearLayout, so their first load crashed. */
	@Test
	public void microShareScreensLoadTheirFirstPage() throws Exception {
		String id = post("0", "微" + tag);
		// no screen opens them: they are built as their code reads
		MyShareActivity mine = open(MyShareActivity.class, new Intent());
		ShareActivity all = open(ShareActivity.class, new Intent());
		final ListView mineList = (ListView) mine.findViewById(R.id.share_listview);
		final ListView allList = (ListView) all.findViewById(R.id.share_listview);
		// Both screens load on their own; the wait ends only when each list holds at least one
		// share.
		waitFor(() -> shares(mineList).size() > 0 && shares(allList).size() > 0);
		assertEquals("微" + tag, shares(mineList).get(0).getShareContent());
		assertFalse(mine.findViewById(R.id.loading).isShown());
		// its detail lists the replies, and a new one
		assertEquals("success", new ShelfCityService().sendReply("0", id, "答" + tag, "10001", sid()));
		com.Mivozo.MicroShare.ShareDetailActivity detail = open(com.Mivozo.MicroShare.ShareDetailActivity.class, new Intent().putExtra("Share", find("微" + tag)));
		final ListView replies = (ListView) detail.findViewById(R.id.mListView);
		// Four rows are expected, with the reply's text ending the first entry of the third row's
		// commenttalk.
		waitFor(() -> replies.getChildCount() == 4 && ((TextView) ((ViewGroup) replies.getChildAt(2).findViewById(R.id.commenttalk)).getChildAt(0)).getText().toString().endsWith("答" + tag));
		// The second row's answer button opens the reply box used below; one more row (five) means
		// the new reply was listed.
		tapPicture(replies.getChildAt(1).findViewById(R.id.answersharebtn));
		((EditText) detail.findViewById(R.id.commentcontent)).setText("再答" + tag);
		tap(detail, R.id.submitcomment);
		waitFor(() -> replies.getChildCount() == 5);
	}

	/** Fault: the feed has two header rows, so a long press used to report the share above. */
	@Test
	public void longPressReportsThatShare() throws Exception {
		String id = post("0", "举报" + tag);
		ListView list = feed(id);
		View row = row(list, id);
		// The position comes from the list itself, header rows included, and is passed with its
		// item id as a real long press would pass them.
		int position = list.getPositionForView(row);
		list.getOnItemLongClickListener().onItemLongClick(list, row, position, list.getItemIdAtPosition(position)); // a finger held on the row
		tap(ShadowDialog.getLatestDialog().findViewById(R.id.quaviren_remind_txt));
		final QuavirenActivity q = next(main, QuavirenActivity.class);
		// The report screen must receive the pressed share, so its "Messages" Id is compared with
		// id.
		assertEquals(id, ((com.Utils.Messages) q.getIntent().getSerializableExtra("Messages")).Id);
		final ListView reasons = (ListView) q.findViewById(R.id.activity_quaviren_list);
		// The wait needs more than two reasons loaded and at least two rows laid out before row 1
		// is tapped.
		waitFor(() -> reasons.getAdapter().getCount() > 2 && reasons.getChildCount() > 1);
		tapRow(reasons, 1);
		tap(q, R.id.all_default_right_txt);
		waitFor(() -> q.getString(R.string.quaviren_success).equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void shareSearchOpensADetailWhereTheAskerDeletesAReplyAndMarksTheBest() throws Exception {
		String id = post("0", "搜索" + tag);
		ShelfCityService service = new ShelfCityService();
		// The two replies come from different customer ids, so only one of them is this user's.
		assertEquals("success", service.sendReply("0", id, "甲" + tag, "10001", sid()));
		assertEquals("success", service.sendReply("0", id, "乙" + tag, "10002", sid()));
		// no screen opens the share search: it is the search screen asked with Share="Share"
		final BookShareFragmentActivity search = open(BookShareFragmentActivity.class, new Intent().putExtra("searchKey", "搜索" + tag).putExtra("Share", "Share"));
		final ListView list = (ListView) search.findViewById(R.id.fragment_bookshare_listView);
		waitFor(() -> row(list, id) != null);
		View found = row(list, id);
		tapRow(list, list.getPositionForView(found));
		final SharedDetailActivity detail = next(search, SharedDetailActivity.class);
		final ListView replies = (ListView) detail.findViewById(R.id.reply_list);
		waitFor(() -> replies.getAdapter().getCount() == 2 && replies.getChildCount() == 2);
		// mine is the index of the reply flagged "1" as this user's: if item 0 is flagged, mine is
		// 0 and the other is 1.
		int mine = ((ShareReply) replies.getAdapter().getItem(0)).getIsMyReview().equals("1") ? 0 : 1;
		// The other user's reply must hide its delete button.
		assertEquals(View.GONE, replies.getChildAt(1 - mine).findViewById(R.id.item_share_contentcancle).getVisibility());
		tap(replies.getChildAt(mine).findViewById(R.id.item_share_contentcancle));
		waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(1, replies.getAdapter().getCount());
		// The deletion must show on screen and on the server alike.
		assertEquals(1, service.getProductShareReplay("10001", sid(), id, "1").size());
		// what the answer's adopt button sends (no screen opens this detail as the asker's own, which shows that button)
		String left = ((ShareReply) replies.getAdapter().getItem(0)).getId();
		// The remaining reply's id is sent as the adopt broadcast; the best mark and the server's
		// solve state "1" must follow.
		detail.sendBroadcast(new Intent("com.jg.book_phone.answer").putExtra("id", left));
		waitFor(() -> detail.findViewById(R.id.activity_share_bestimg).isShown());
		assertEquals("1", find("搜索" + tag).getSolveState());
		// a new word typed on the results screen
		post("0", "另搜" + tag);
		EditText word = (EditText) search.findViewById(R.id.fragment_search_edit_search);
		word.setText("另搜" + tag);
		// The IME search action reruns the search on the same list, which must then hold exactly
		// the new share.
		word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		waitFor(() -> shares(list).size() == 1 && shares(list).get(0).getShareContent().equals("另搜" + tag));
	}

	/** Fault: the search asked first for page 0, which the server answers as page 1, so "load more" listed page 1 again. */
	@Test
	public void shareSearchLoadsMoreEachMatchingShareOnce() throws Exception {
		// Eleven matching shares are posted, while the first load is expected to show ten, so the
		// eleventh can arrive only through load-more.
		for (int i = 0; i < 11; i++) post("0", tag + "多页" + i);
		final BookShareFragmentActivity search = open(BookShareFragmentActivity.class, new Intent().putExtra("searchKey", tag + "多页").putExtra("Share", "Share"));
		final ListView list = (ListView) search.findViewById(R.id.fragment_bookshare_listView);
		waitFor(() -> shares(list).size() == 10);
		list.setSelection(list.getCount() - 2); // scrolled to the last share; the footer can't be selected
		waitFor(() -> list.getLastVisiblePosition() == list.getCount() - 1);
		// The child index is the adapter position less the first visible one: with the last
		// visible at 12 and the first at 5, child 7 is tapped.
		tap(list.getChildAt(list.getLastVisiblePosition() - list.getFirstVisiblePosition())); // the footer's "load more"
		waitFor(() -> shares(list).size() > 10);
		java.util.Set<String> ids = new java.util.HashSet<String>();
		for (Share s : shares(list)) assertTrue(ids.add(s.getId()));
		// Eleven distinct ids mean every share was listed, and none twice.
		assertEquals(11, ids.size());
	}

	@Test
	public void shareSearchThatFindsNothingRefreshes() throws Exception {
		final BookShareFragmentActivity search = open(BookShareFragmentActivity.class, new Intent().putExtra("searchKey", "无此" + tag).putExtra("Share", "Share"));
		final TextView reason = (TextView) search.findViewById(R.id.msg_get_fail_reason);
		waitFor(() -> "暂时没有相关信息".equals(reason.getText().toString()));
		((XListView) search.findViewById(R.id.fragment_bookshare_listView)).update();
		// Each poll moves the main looper on by 100 ms, so delayed work runs while the wait goes
		// on.
		waitFor(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));// the refresh answers after two seconds
			return "暂无相关数据".equals(ShadowToast.getTextOfLatestToast());
		});
	}

	@Test
	public void vocationalShareIsListedAndItsDetailTakesAReply() throws Exception {
		// no screen opens the vocational shares: they are built with the extras their code reads
		post("-1", "职业" + tag);
		final VocationMyShareActivity my = open(VocationMyShareActivity.class, new Intent().putExtra("titleName", "我的职教"));
		final ListView list = (ListView) my.findViewById(R.id.share_listview);
		// More than two children are needed because the row tapped next is child 2.
		waitFor(() -> shares(list).size() > 0 && list.getChildCount() > 2);
		assertEquals("职业" + tag, shares(list).get(0).getShareContent());
		tap(list.getChildAt(2).findViewById(R.id.all_rl));
		// The started detail is answered with code 1111 and "isComment" 1, as a detail that took a
		// reply would answer.
		shadowOf(my).receiveResult(shadowOf(my).getNextStartedActivity(), 1111, new Intent().putExtra("isComment", 1));
		tap(my, R.id.ib_back);
		// After going back, the screen must pass on that a reply was made.
		assertTrue(shadowOf(my).getResultIntent().getBooleanExtra("isComment", false));
		final VocationalDetailActivity detail = open(VocationalDetailActivity.class, new Intent().putExtra("Share", shares(list).get(0)));
		tapPicture(detail.findViewById(R.id.answersharebtn));
		((EditText) detail.findViewById(R.id.commentcontent)).setText("职答" + tag);
		tap(detail, R.id.submitcomment);
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("评论成功"));
		// The reply count is read from the server, not from the screen.
		assertEquals(1, find("职业" + tag).getSubShareReviewCount());
	}

	@Test
	public void pagerShowsEveryPictureAndClosesOnTap() throws Exception {
		// no screen opens the pager: it is built with the pictures its code reads
		ArrayList<Picture> imgs = new ArrayList<Picture>();
		for (int i = 0; i < 2; i++) {
			Picture p = new Picture();
			p.setDefaultPicture("p" + i);
			imgs.add(p);
		}
		// Two pictures are given, starting at index 1.
		ImagePagerActivity pager = open(ImagePagerActivity.class, new Intent().putExtra("imgs", imgs).putExtra("index", 1));
		android.support.v4.view.ViewPager view = (android.support.v4.view.ViewPager) pager.findViewById(R.id.start_view_pager);
		assertEquals(2, view.getAdapter().getCount());
		// There must be one dot per picture: two pages and two dots.
		assertEquals(2, ((ViewGroup) pager.findViewById(R.id.pictrue_dialog_docs)).getChildCount());
		View page = view.getChildAt(0);
		assertTrue(page.isShown() && page.getWidth() > 0 && page.getHeight() > 0);
		// A tap on a laid-out page must finish the pager at once.
		page.performClick();
		assertTrue(pager.isFinishing());
		SpaceImageDetailActivity big = open(SpaceImageDetailActivity.class, new Intent().putExtra("path", photo(tag).getAbsolutePath()).putExtra("width", 20).putExtra("height", 20));
		big.onBackPressed();
		// Finishing is checked only after the main looper has moved on one second, so a finish
		// posted with a delay within that second still counts.
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
		assertTrue(big.isFinishing());
	}
}
