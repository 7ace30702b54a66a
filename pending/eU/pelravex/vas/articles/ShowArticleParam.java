/*
 * Extends AppIdParam with access to the single Article to show.
 */
package eu.pelravex.vas.articles;

import eu.pelravex.vas.actions.AppIdParam;

public interface ShowArticleParam extends AppIdParam {

    Article getArticle();
}
