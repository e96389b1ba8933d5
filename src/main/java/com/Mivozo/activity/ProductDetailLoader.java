/*
 * Fetches the product detail on its own thread, creating the activity's ShelfCityService on first
 * use, then stores the result in activity.book and sends message 0 whether or not a book came
 * back.
 */
package com.Mivozo.activity;

import com.Mivozo.service.ShelfCityService;
import com.Mivozo.utils.GetUserInfo;

class ProductDetailLoader implements Runnable {
    final ProductDetailActivity activity;

    ProductDetailLoader(ProductDetailActivity productDetailActivity) {
        activity = productDetailActivity;
    }

    public void run() {
        if (activity.service == null) activity.service = new ShelfCityService();
        activity.book = activity.service.getProductDetail(activity.productId, GetUserInfo.getInstance(activity).getUId(), GetUserInfo.getInstance(activity).getSId());
        activity.handler.sendEmptyMessage(0);
    }
}
