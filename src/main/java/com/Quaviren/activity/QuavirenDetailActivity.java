/*
 * Shows a static detail screen. It sets its layout, makes the header's back image close the
 * screen, hides the right-hand image and sets the title from a string resource. It holds no data
 * and makes no requests.
 */
package com.Quaviren.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.Utils.ActivityUtils;
import com.jg.weixue.R;

public class QuavirenDetailActivity extends Activity { 

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_quaviren_detail);
		
		//设置头部布局
		findViewById(R.id.all_default_back_img).setOnClickListener(new DetailBackClickListener(this));
		findViewById(R.id.all_default_right_img).setVisibility(View.GONE);
		((TextView) findViewById(R.id.all_default_title_txt)).setText(ActivityUtils.getResString(this, R.string.quaviren_remind));
	}

	
}
