package eu.pelravex.vas.terms;

import android.os.Parcelable;

import eu.pelravex.vas.articles.Article;

import eu.pelravex.vas.matchers.Labeled;

/**
 * Article paired with a label; getLabel comes from the inherited Labeled.
 */
public interface ArticleWithLabel extends Parcelable, Labeled {
	/**
	 * Article related to label.
	 */
	Article getArticle();
}
