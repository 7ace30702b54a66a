/*
 * Ready check; EventFilters.getActiveFilter passes items whose isReady is true.
 */
package eu.pelravex.vas.matchers;

public interface Readable {
    boolean isReady();
}
