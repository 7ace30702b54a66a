/*
 * Parcelable item with a key that also exposes an article.
 */
package eu.pelravex.vas.terms;

import android.os.Parcelable;

import eu.pelravex.vas.article.ArticleData;
import eu.pelravex.vas.matchers.HasKey;

public interface ArticleHolder extends HasKey, Parcelable {

    ArticleData getArticle();
}
