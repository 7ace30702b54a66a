/*
 * Carries an array of HyperLinkWithImageOperationCategoryDTO entries as a single object; the array
 * is stored and returned by reference, and toString lists each entry through Arrays.toString,
 * printing null if unset.
 */
package com.zennotor.vcc.android.rest;

import java.util.Arrays;

public class GetAllHyperlinksWithImageWithCategoriesDTO {

    private HyperLinkWithImageOperationCategoryDTO[] Categories;

    public HyperLinkWithImageOperationCategoryDTO[] getCategories() {
        return Categories;
    }

    public void setCategories(HyperLinkWithImageOperationCategoryDTO[] categories) {
        this.Categories = categories;
    }

    @Override
    public String toString() {
        return "GetAllHyperlinksWithImageWithCategoriesDTO: [Categories: " + Arrays.toString(Categories) + "]";
    }
}
