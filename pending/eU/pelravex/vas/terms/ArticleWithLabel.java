package eu.pelravex.vas.terms;

import android.os.Parcelable;

import eu.pelravex.vas.articles.Article;

import unnamed.CorrectLocationResult;

/**
 * Article paired with a label; getLabel comes from the inherited CorrectLocationResult.
 */
public interface ArticleWithLabel extends Parcelable, CorrectLocationResult {
	/**
	 * Article related to label.
	 */
	Article getArticle();
}
