/*
 * Abstract ShareCell subclass whose subclasses supply getReplays for paged reply fetching. This
 * class handles each finished page by appending one padded, full-width TextView per reply to the
 * inherited replysLayout, then updating the answer count label and showing smallthree.
 */
package com.Mivozo.MicroShare;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Utils.ZZSpannableFactory;
import com.jg.weixue.model.Share;
import com.jg.weixue.model.ShareReply;

import java.util.Iterator;
import java.util.List;

public abstract class SimpleShareCell extends ShareCell {
	public SimpleShareCell(Context context, AttributeSet attrs,
    		Share share,AddShareReplyCallBack callBack) {
		super(context, attrs, share,callBack);
	}

	protected abstract void getReplays(int page);

	/*
     * 分页加载回答完成后的回调
     */
	@Override
    protected void  onLoadMoreReplyFinish(List<ShareReply> replys) {
     	// replayNum grows by the page size, while the count label below uses the size of the
     	// inherited tempReplys list.
     	replayNum += replys.size();
    	Iterator<ShareReply> it = replys.iterator();
    	while(it.hasNext()){
    		ShareReply sr = it.next();
    		// Two styled parts, the author name with a colon and the reply text, are combined by
    		// ZZSpannableFactory using ShareReply.styles.
    		String[] items = new String[2];
    	   	items[0] = sr.getShareByUserName()+":";
    	   	items[1] = sr.getShareContent();
    	   	
    	   	TextView item = new TextView(mContext,null);
    		LinearLayout.LayoutParams params1 =
    				new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 
    											  LinearLayout.LayoutParams.WRAP_CONTENT);
    		item.setLayoutParams(params1);
    		item.setPadding(10, 10, 10, 10);
    		item.setText(ZZSpannableFactory.createSpannableStringFromFactory(
    				mContext, items, ShareReply.styles));
    		replysLayout.addView(item);
    	}
    	answerNum.setText(tempReplys.size()+"人回答 | ");
    	smallthree.setVisibility(View.VISIBLE);
    }

}
