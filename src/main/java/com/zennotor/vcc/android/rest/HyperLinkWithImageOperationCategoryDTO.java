/*
 * Adds no fields to the hyperlink category; only its printed label differs.
 */
package com.zennotor.vcc.android.rest;

public class HyperLinkWithImageOperationCategoryDTO extends HyperLinkWithImageCategoryDTO {

    @Override
    public String toString() {
        return "HyperLinkWithImageOperationCategoryDTO: [, [" + super.toString() + "]]";
    }

}
