/*
 * Screen request that carries the article to be shown.
 */
package eu.pelravex.vas.article;

import eu.pelravex.vas.action2.ChainedActionCreator;

public interface ArticleScreen extends ChainedActionCreator {
	public ArticleData getArticle();
}
