/*
 * Shows the pictures passed in the launching intent as swipeable pages, with a row of dot
 * indicators under them. onCreate reads the picture list and the starting index. A position saved
 * by onSaveInstanceState overrides the intent's index. If the first entry's default picture is
 * "aaa", that entry is removed. onCreate then builds one dot per remaining picture and wires the
 * pager adapter and a page-change listener, which share the same dot array and list. The adapter
 * inflates one page per position and hands its image URL to the application-wide image loader,
 * whose memory cache onDestroy clears.
 */
package com.Mivozo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.Login.MyApplication;
import com.Utils.ImageLoderUtil;
import com.jg.weixue.R;
import com.jg.weixue.model.Picture;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ImagePagerActivity extends Activity {
	/**
	 * Assigned in onCreate and read again in onSaveInstanceState to store the current page.
	 */
	ViewPager viewPager;
	protected ImageLoader imageLoader;
	private DisplayImageOptions options;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_image_pager);
		imageLoader = MyApplication.getInstance().getImageLoader();
		options=ImageLoderUtil.getImageOptions();
		Intent intent = getIntent();
		// Unchecked cast: the "imgs" extra must be a serializable List of Picture. It must also be
		// non-empty, since imgs.get(0) below would throw on an empty list.
		List<Picture> imgs = (List<Picture>) intent.getSerializableExtra("imgs");
		int index = intent.getIntExtra("index", 0);
		if (savedInstanceState != null) {
			// After recreation, for example on rotation, the stored page wins over the intent's
			// index; the intent value is only the fallback.
			index = savedInstanceState.getInt("STATE_POSITION", index);
		}
		// Only the first element is checked, and at most one entry is removed.
		if(imgs.get(0).getDefaultPicture().equals("aaa")){
			imgs.remove(0);
			}
		ViewGroup radioGroup = (ViewGroup) findViewById(R.id.pictrue_dialog_docs);
		// Sized after the removal, so there is exactly one dot per page the adapter will report.
		ImageView[] dosts = new ImageView[imgs.size()];
		  // 循环取得小点图片
		for (int i = 0; i < dosts.length; i++){
		    ImageView imageView = new ImageView(this);
		    imageView.setLayoutParams(new LinearLayout.LayoutParams(15, 15));
		    dosts[i] = imageView;
		          if (i == index){// 默认选中当前图片的小点
		           dosts[i].setBackgroundResource(R.drawable.bg_carousel_02);
		          } else{
		           dosts[i].setBackgroundResource(R.drawable.bg_carousel);
		          }
		    // These 15x15 params with 5 px side margins are the ones passed to addView, so they
		    // take effect over the params set on the view above.
		    LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(15,15));
		    layout.leftMargin = 5;
		    layout.rightMargin = 5;
		    radioGroup.addView(imageView, layout);// 添加小圆点图片
		   }
		viewPager = (ViewPager) findViewById(R.id.start_view_pager);
		// The adapter must be set before setCurrentItem, or there is no page to jump to.
		viewPager.setAdapter(new ImagePagerAdapter(imgs));
		viewPager.setCurrentItem(index);
		// Registered after setCurrentItem, so the initial jump does not reach this listener; the
		// loop above already highlighted the starting dot.
		viewPager.setOnPageChangeListener(new ImagePagerPageChangeListener(this,dosts,imgs));
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("STATE_POSITION", viewPager.getCurrentItem());
	}
	/**
	 * Keeps the dot row in step with the visible page, using the same array built in onCreate.
	 */
	class ImagePagerPageChangeListener implements ViewPager.OnPageChangeListener {

		private ImageView[] mImages;
		private List<Picture> imgs;
		public ImagePagerPageChangeListener(
				ImagePagerActivity imagePagerActivity, ImageView[] dosts,List<Picture> imgs) {
			this.mImages = dosts;
			this.imgs=imgs;
		}

		@Override
		public void onPageScrollStateChanged(int state) {
		
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
			
		}

		@Override
		public void onPageSelected(int position) {
	      setImageBackground(position);// 设置背景
		}
		/**
	     * 设置选中的背景,点交替标点的颜色
	     */
	    private void setImageBackground(int currentPosition) {

	        // All dots are reset first, so exactly one stays highlighted after each selection.
	        for (int i = 0; i < mImages.length; i++) {
	            mImages[i].setBackgroundResource(R.drawable.bg_carousel);
	        }

	        // The modulo keeps the index inside the array; with 3 dots, page 2 lights dot 2, and
	        // any larger position would wrap around.
	        mImages[currentPosition%mImages.length].setBackgroundResource(R.drawable.bg_carousel_02);
	    }

	}
	@Override
	protected void onDestroy() {
		// Frees the loader's cached bitmaps when the viewer closes; the loader is shared through
		// MyApplication.
		MyApplication.getInstance().getImageLoader().clearMemoryCache();
        super.onDestroy();
    }

	class ImagePagerAdapter extends PagerAdapter {

		private List<Picture> pictures;
		private LayoutInflater inflater;
		final ImagePagerActivity activity = ImagePagerActivity.this;

		ImagePagerAdapter(List<Picture> pictures) {
			this.pictures = pictures;
			inflater = getLayoutInflater();
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public int getCount() {
			return pictures.size();
		}

		@Override
		public Object instantiateItem(ViewGroup view, int position) {
			// Not attached to the container here; instantiateItem adds it explicitly below.
			View imageLayout = inflater.inflate(R.layout.item_pager_image, view, false);
			assert imageLayout != null;
			ImageView imageView = (ImageView) imageLayout.findViewById(R.id.image);
			final ProgressBar spinner = (ProgressBar) imageLayout.findViewById(R.id.loading);
			// A tap anywhere on the page layout, not just the image, triggers this listener.
			imageLayout.setOnClickListener(new ImagePagerCloseListener(this));
			// The image is loaded asynchronously from getPicture(); the spinner is handed to the
			// loading listener.
			imageLoader.displayImage(pictures.get(position).getPicture(), imageView, options,
					new ImagePagerLoadingListener(this,spinner));
			view.addView(imageLayout, 0);
			// The layout itself is the page key, so isViewFromObject compares it by equals and
			// destroyItem removes it directly.
			return imageLayout;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view.equals(object);
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		@Override
		public Parcelable saveState() {
			// Nothing is saved, so restoreState has nothing to restore.
			return null;
		}
	}
}
