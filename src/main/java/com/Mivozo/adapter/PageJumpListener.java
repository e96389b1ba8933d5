/*
 * On click, when the action is "PageJump", looks up the page number for the asset name in the
 * adapter's page map and moves the view pager there without a scroll animation.
 */
package com.Mivozo.adapter;

import android.view.View;

import com.jg.weixue.model.AssetActionInfo;

class PageJumpListener
    implements android.view.View.OnClickListener {

    final BookPlayFragmentAdapter adapter;
    final AssetActionInfo info;

    public void onClick(View view) {
        if ("PageJump".equals(info.getAssetAction()))
            adapter.viewPager.setCurrentItem(((Integer)adapter.pageMap.get(info.getAssetName())).intValue(), false);
    }

    PageJumpListener(BookPlayFragmentAdapter bookplayfragmentadapter, AssetActionInfo assetactioninfo) {
        super();
        adapter = bookplayfragmentadapter;
        info = assetactioninfo;
    }
}
