/*
 * Reduces a Labeled to its label string, which WebViewActions uses as the key for loading article
 * text.
 */
package eu.pelravex.vas.article;

import eu.pelravex.vas.matchers.Labeled;

import app.collect.Converter;

public class ArticleIdExtractor implements Converter<Labeled, String> {
	public static final ArticleIdExtractor INSTANCE = new ArticleIdExtractor();

	@Override
	public String convert(Labeled labeled) {
		return labeled.getLabel();
	}
}
