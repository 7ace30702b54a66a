/*
 * Holds one filter option: its display name, the name used in requests and a type string. It also
 * carries image and color ints, selection, a code and a popular flag, all marked transient so Java
 * serialization and serializers that honor the modifier skip them.
 */
package com.calnono.one.branchlocator.filters;

import java.util.Objects;

public class BLFilter {
    private String name;
    private String request_name;
    private String filter_type;
    private transient int image;
    private transient int color;
    private transient boolean isSelected;
    /**
     * Defaults to -1, which the no-argument constructor keeps and the one-argument constructor
     * sets explicitly; there is no setter, so only the full constructor gives another value.
     */
    private transient int code = -1;
    private transient boolean isPopular = false;

    public BLFilter() {
    }

    public BLFilter(String name) {
        // Leaves request_name and filter_type null, image and code at -1, and both flags false;
        // color stays at its default 0 because no constructor sets it.
        this(name, null, null, -1, false, -1, false);
    }

    public BLFilter(String name, String request_name, String filter_type, int image, boolean isSelected, int code, boolean isPopular) {
        this.name = name;
        this.request_name = request_name;
        this.filter_type = filter_type;
        this.image = image;
        this.isSelected = isSelected;
        this.code = code;
        this.isPopular = isPopular;
    }

    public String getName() {
        return this.name;
    }

    public void setSelected(boolean selected) {
        this.isSelected = selected;
    }
    public boolean isSelected() {
        return isSelected;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRequest_name() {
        return this.request_name;
    }

    public void setRequest_name(String request_name) {
        this.request_name = request_name;
    }

    public String getFilter_type() {
        return this.filter_type;
    }

    public void setFilter_type(String filter_type) {
        this.filter_type = filter_type;
    }

    public int getImage() {
        return this.image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public int getColor() {
        return this.color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getCode() {
        return this.code;
    }

    public boolean isPopular() {
        return isPopular;
    }

    // Filters are considered equal when they share the same code
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || o.getClass() != this.getClass()) return false;
        BLFilter blFilter = (BLFilter) o;
        // The negated != amounts to comparing the two codes for equality, so two filters both left
        // at the default -1 compare equal whatever their names.
        return !(this.getCode() != blFilter.getCode());
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, request_name, filter_type, image, color, isSelected, code, isPopular);
    }
}
