/*
 * Extends AppIdParam with the group code and category id that select articles.
 */
package eu.pelravex.vas.articles;

import eu.pelravex.vas.actions.AppIdParam;

public interface ShowArticlesParam extends AppIdParam {

    String getGroupCode();

    Long getCategoryId();
}
