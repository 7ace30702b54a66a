package eu.pelravex.vas.article2;

import eu.pelravex.vas.entity.PagedRequest;

import n10.a_2;

public interface ArticlesListApi {
	/**
	 * Takes the paged request as its single argument and yields ArticlesListContent.
	 */
	@a80.o_2("./") a_2<ArticlesListContent> fetchArticles(@a80.a_2 PagedRequest request);
}
