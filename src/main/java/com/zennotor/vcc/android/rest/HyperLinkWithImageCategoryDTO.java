/*
 * Adds an array of hyperlink items to a named category; its string form nests the parent's string
 * inside its own brackets.
 */
package com.zennotor.vcc.android.rest;

import java.util.Arrays;

public class HyperLinkWithImageCategoryDTO extends HyperLinkWithImageCategoryDTOBase {

    private HyperLinkWithImageDTO[] Items;

    public HyperLinkWithImageDTO[] getItems() {
        return Items;
    }

    public void setItems(HyperLinkWithImageDTO[] items) {
        Items = items;
    }

    @Override
    public String toString() {
        return "HyperLinkWithImageCategoryDTO: [Items: " + Arrays.toString(Items) + ", [" + super.toString() + "]]";
    }

}
