/*
 * Shows a swipeable set of three guide images in a ViewPager, with a button shown only on the last
 * page. Each page is inflated from one layout when the pager asks for it, and removed again when
 * the pager discards it. No page state is saved.
 */
package com.Mivozo.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.jg.weixue.R;

/**
 * The startup pages
 */
@SuppressLint("HandlerLeak")
public class StartPageActivity extends Activity {
    private ViewPager pager;
    /**
     * The array order is the page order, and its length sets the page count.
     */
    private int[] guideImages = {R.drawable.firsrm, R.drawable.secm, R.drawable.thirdm};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_page);
        pager = (ViewPager) findViewById(R.id.start_view_pager);
        pager.setAdapter(new StartPageHolder(guideImages));//载入布局适配器
    }


    /**
     * 引导页适配器
     */
    class StartPageHolder extends PagerAdapter {
        private int[] images;
        private LayoutInflater inflater;
        /**
         * The outer activity is kept for code that needs it from inside the adapter.
         */
        final StartPageActivity activity = StartPageActivity.this;

        private StartPageHolder(int[] images) {
            this.images = images;
            inflater = getLayoutInflater();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // This removes exactly the view that instantiateItem added and returned.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // This returns 3 for the three guide drawables.
            return images.length;//设置长度
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            View imageLayout = inflater.inflate(R.layout.activity_start_page_guide_image, view, false);
            assert imageLayout != null;
            ImageView imageView = (ImageView) imageLayout.findViewById(R.id.image);
            Button button = (Button) imageLayout.findViewById(R.id.page_start_btn);
            //判断是否为最后一页图片
            if (position == 2) {
                button.setVisibility(View.VISIBLE);//显示出按钮
            } else {
                button.setVisibility(View.GONE);
            }
            // The listener is attached on every page, but the button can only be pressed on the
            // last one, where it is visible.
            button.setOnClickListener(new LoginRedirectClickListener(this));
            imageView.setImageResource(images[position]);//设置图片ID参数
            // The page view is added to the container and also returned as the page key.
            view.addView(imageLayout, 0);
            return imageLayout;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Because instantiateItem returns the view itself, plain equality matches a page to
            // its view.
            return view.equals(object);
        }

        /**
         * Nothing is restored, because the pages are rebuilt from the fixed image array.
         */
        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Parcelable saveState() {
            return null;
        }
    }

}
