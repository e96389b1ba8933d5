/*
 * Completes a picture lookup started by PLocalCacheListAdapter. The Base64 body decodes to a UTF-8
 * URL, which is shown in the holder's ImageView using the adapter's loader and options, then
 * stored in the adapter's imageUrlCache under the product name.
 */
package com.Personal.adapter;

import android.text.TextUtils;
import android.util.Log;

import com.Utils.Base64;
import com.XUtils.exception.HttpException;
import com.XUtils.http.ResponseInfo;
import com.XUtils.http.callback.RequestCallBack;

import java.io.UnsupportedEncodingException;

class ProductImageRequestCallBack extends RequestCallBack {

	final PLocalCacheListAdapter adapter;

	final PLocalCacheListAdapter.ViewHolder holder;

	final String productName;

	ProductImageRequestCallBack(PLocalCacheListAdapter adapter, PLocalCacheListAdapter.ViewHolder holder, final String productName) {

		this.adapter = adapter;
		this.holder = holder;
		this.productName = productName;
	}

	@Override
	public void onSuccess(ResponseInfo responseInfo) {
		try {
			byte[] temp = Base64.decode(responseInfo.result.toString());
			String url = new String(temp, "utf-8");
			if(TextUtils.isEmpty(url)){
				url = "drawable://2130837879";
			}
			adapter.imageLoader.displayImage(url, holder.imageView, adapter.options);
			adapter.imageUrlCache.put(productName, url);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(HttpException e, String s) {
		// On failure nothing is cached, so the adapter requests the picture again the next time
		// the row is drawn.
		Log.e("----Failure----", e.getExceptionCode()+"------"+e.getMessage());
	}
}
