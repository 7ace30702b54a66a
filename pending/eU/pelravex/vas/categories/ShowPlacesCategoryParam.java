package eu.pelravex.vas.categories;

/**
 * app id param which shows places category
 */
public interface ShowPlacesCategoryParam extends ShowCategoryWithFilterParam {
}
