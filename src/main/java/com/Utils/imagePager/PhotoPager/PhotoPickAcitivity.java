/*
 * Full-screen photo browser. It reads a JSON list of pictures from the "photos" extra and a start
 * page from "Index". It fills a ViewPager and a row of indicator dots, one per picture, and opens
 * on the requested page. If the list is missing or unreadable, it shows a toast and closes.
 */
package com.Utils.imagePager.PhotoPager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.Utils.GsonUtils;
import com.jg.weixue.R;
import com.jg.weixue.model.Picture;

import java.util.List;

public class PhotoPickAcitivity extends Activity {

    public final static String PHOTO_ARRAY = "photos";
    public final static String INDEX = "Index";
    private ViewPager pager;
    private int index;
    private PhotoAdapter adapter;
    /**
     * Package-visible so IndicatorPageListener can walk its dots.
     */
    LinearLayout indicatorLayout;
    private List<Picture> pictures;

	@Override
	public View onCreateView(String name, Context context, AttributeSet attrs) {
		return super.onCreateView(name, context, attrs);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photo_pagers_activity);
        try {
            // Gson needs the TypeToken subclass to know the element type is Picture. Any parse
            // error lands in the catch below.
            pictures = (List<Picture>) GsonUtils.getListFromGson(getIntent().getStringExtra(PHOTO_ARRAY),new PictureListTypeToken(PhotoPickAcitivity.this).getType());
            this.index = getIntent().getIntExtra(INDEX, 0);
            if (pictures==null){
                showErrorAndFinish();
            }else {
                init();
            }
        }catch (Exception e){
            showErrorAndFinish();
        }
	}
    /**
     * Closes through onBackPressed, so an error exit uses the same zoom animation as a normal back
     * press.
     */
    private void showErrorAndFinish(){
        Toast.makeText(this, "对不起，打开图片出错", Toast.LENGTH_SHORT).show();
        onBackPressed();
    }

	@Override
	public void onBackPressed() {
		finish();
		overridePendingTransition(R.anim.zoom_in, R.anim.zoom_out);
	}

	private void init() {
		LayoutInflater inflater = LayoutInflater.from(PhotoPickAcitivity.this);
        pager = (ViewPager) findViewById(R.id.photo_pagers);
        adapter = new PhotoAdapter(PhotoPickAcitivity.this, pictures);
		pager.setAdapter(adapter);
		// Keeps up to four pages alive on each side of the current one, so at most nine PhotoViews
		// exist at once.
		pager.setOffscreenPageLimit(4);
        indicatorLayout = (LinearLayout) findViewById(R.id.docs);
        // One dot per picture, added before the listener is attached, so dot i always matches page
        // i.
        for (int i = 0; i < pictures.size(); i++) {
            LinearLayout childLayout = (LinearLayout) inflater.inflate(R.layout.pager_doc, null);
            indicatorLayout.addView(childLayout);
        }
        pager.setOnPageChangeListener(new IndicatorPageListener(PhotoPickAcitivity.this));
        // ViewPager clamps an out-of-range index to the valid pages.
        pager.setCurrentItem(this.index);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
