/*
 * Gives a category a name on top of the base DTO, printing the name followed by the base DTO's own
 * string.
 */
package com.zennotor.vcc.android.rest;

public class HyperLinkWithImageCategoryDTOBase extends VccDTO {

    private String Name;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    @Override
    public String toString() {
        return "HyperLinkWithImageCategoryDTOBase: [Name: " + Name + ", [" + super.toString() + "]]";
    }

}
