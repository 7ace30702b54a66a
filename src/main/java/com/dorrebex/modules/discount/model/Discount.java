/*
 * Maps one discount offer read from XML: links for the logo, image and page, a name, short and
 * full descriptions, a code, a value kept as text and a DiscountType. Each field is optional and
 * is read back unchanged through its getter, and it is null when its element was absent.
 */
package com.dorrebex.modules.discount.model;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class Discount extends LogicObject {

    @Element(name = "C2", required = false)
    protected String logoLink;

    @Element(name = "C3", required = false)
    protected String imageLink;

    @Element(name = "C4", required = false)
    protected String name;

    @Element(name = "C5", required = false)
    protected String shortDescription;

    @Element(name = "C6", required = false)
    protected String description;

    @Element(name = "C7", required = false)
    protected String code;

    /**
     * Kept as a String, so any parsing into a number or percentage is left to callers.
     */
    @Element(name = "C8", required = false)
    protected String value;

    /**
     * Simple XML reads this from the enum constant name, ONLINE or REAL.
     */
    @Element(name = "C9", required = false)
    protected DiscountType type;

    @Element(name = "C10", required = false)
    protected String pageLink;

    public String getLogoLink() {
        return this.logoLink;
    }

    public String getImageLink() {
        return this.imageLink;
    }

    public String getName() {
        return this.name;
    }

    public String getShortDescription() {
        return this.shortDescription;
    }

    public String getDescription() {
        return this.description;
    }

    public String getCode() {
        return this.code;
    }

    public String getValue() {
        return this.value;
    }

    public DiscountType getType() {
        return this.type;
    }

    public String getPageLink() {
        return this.pageLink;
    }
}
