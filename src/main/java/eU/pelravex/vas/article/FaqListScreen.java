/*
 * Marker for FAQ list screens, which carry the same data as article lists.
 */
package eu.pelravex.vas.article;

public interface FaqListScreen extends ArticlesListScreen {
}
