/*
 * Writes an article into an intent as a parcelable extra and reads it back; both directions use
 * the same key string, so they must stay equal.
 */
package eu.pelravex.vas.article;

import android.content.Intent;

import eu.pelravex.vas.extras.ParcelableExtra;

public class ArticleIntentManipulator extends ParcelableExtra<ArticleData> {

	public ArticleIntentManipulator(ArticleData article) {
		super(article, "ArticleActivityIntentManipulator.ARTICLE");
	}

	public static ArticleData fromIntent(Intent fromIntent) {
		return (ArticleData) getParcelableExtra(fromIntent, "ArticleActivityIntentManipulator.ARTICLE");
	}
}
