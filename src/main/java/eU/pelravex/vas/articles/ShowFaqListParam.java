/*
 * A marker subtype of ShowArticlesParam that adds no members of its own.
 */
package eu.pelravex.vas.articles;

public interface ShowFaqListParam extends ShowArticlesParam {
}
