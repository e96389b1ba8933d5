/*
 * Captures List<NewsReview> as a runtime Type for Gson list deserialization in getNewsReviews.
 */
package com.Mivozo.information.inter_and_impl;

import com.Mivozo.information.model.NewsReview;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class NewsReviewListTypeToken extends TypeToken<List<NewsReview>> {
}
