/*
 * Category link whose data carries a tag and code that can be set later.
 */
package eu.pelravex.vas.category;

public interface CategoryData extends CategoryLink {
	void setCategoryCode(String categoryCode);
	void setCategoryTag(String categoryTag);

	String getCategoryCode();
	String getCategoryTag();
}
