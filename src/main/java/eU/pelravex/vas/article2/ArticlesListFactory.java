/*
 * Turns the fragment's list request into a network data source, adding default page info.
 */
package eu.pelravex.vas.article2;

import app.collect.Converter;
import eu.pelravex.vas.matchers.PageInfo;

public class ArticlesListFactory implements Converter<ArticlesListRequest, ArticlesListDataSource> {

	/**
	 * This is a stateless shared instance, passed by ArticlesListFragment to its loader factory.
	 */
	public static final ArticlesListFactory INSTANCE = new ArticlesListFactory();

	@Override
	public ArticlesListDataSource convert(ArticlesListRequest source) {
		// Every conversion starts from the default page, whatever paging the source request might
		// carry.
		return new ArticlesListDataSource(eu.pelravex.vas.entity.ArticlesListRequest.create(source, PageInfo.getDefault()));
	}
}
