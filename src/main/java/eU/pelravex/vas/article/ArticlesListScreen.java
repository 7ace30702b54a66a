/*
 * Screen request carrying a group code and an optional category id.
 */
package eu.pelravex.vas.article;

import eu.pelravex.vas.action2.ChainedActionCreator;

public interface ArticlesListScreen extends ChainedActionCreator {
    String getGroupCode();
    Long getCategoryId();
}
