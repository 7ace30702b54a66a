/*
 * Single-method contract for objects that report a category id as a Long.
 */
package eu.pelravex.vas.categories;

public interface CategoryIdProvider {

	Long getCategoryId();
}
