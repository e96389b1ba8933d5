/*
 * On click, opens the personal data activity for a share's author with a bundle that sets "Tag" to
 * "other", puts the share's customer id in "UserId" and leaves "OfficeName" empty, then starts it
 * from the share adapter's context.
 */
package com.Mivozo.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.Personal.activity.PersonalDataActivity;
import com.jg.weixue.model.Share;

class ShareUserClickListener implements View.OnClickListener{
	final ShareAdapter adapter;
	final Share share;
	public void onClick(View view){
		Intent intent = new Intent(adapter.context,PersonalDataActivity.class);
		Bundle bundle=new Bundle();
		bundle.putString("Tag", "other");
		bundle.putString("UserId", share.getCustomerid());
		bundle.putString("OfficeName", "");
		intent.putExtras(bundle);
		adapter.context.startActivity(intent);
  }

ShareUserClickListener(ShareAdapter shareAdapter, Share share) {
    super();
	adapter = shareAdapter;
	this.share=share;
}
}
