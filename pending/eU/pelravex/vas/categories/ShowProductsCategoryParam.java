package eu.pelravex.vas.categories;

/**
 * app id param which shows products category
 */
public interface ShowProductsCategoryParam extends ShowCategoryWithFilterParam {
}
