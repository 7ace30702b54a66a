/*
 * Maps a row, such as the PDS rows of DynamicDetailsPackage, into paging, grouping, filter and
 * window-text settings exposed through plain getters. Every element from C0 to C8 is optional and
 * held in a boxed or object type. Any getter can therefore return null, and callers must check
 * before unboxing.
 */
package com.dorrebex.modules.common.model;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import unnamed.Pageable;
import unnamed.StringValue;

@Root(strict = false)
public class PageDescriptor extends LogicObject implements Pageable {
    @Element(name = "C0", required = false)
    protected Integer pageNo;

    @Element(name = "C1", required = false)
    protected Integer numberOfPages;

    @Element(name = "C2", required = false)
    protected String groupingColumnTag;

    @Element(name = "C3", required = false)
    protected StringValue windowTitle;

    @Element(name = "C4", required = false)
    protected String filterID;

    @Element(name = "C5", required = false)
    protected Integer filterTemplateID;

    @Element(name = "C6", required = false)
    protected Boolean isFilterBeforeList;

    @Element(name = "C7", required = false)
    protected StringValue windowSubTitle;

    @Element(name = "C8", required = false)
    protected StringValue emptyText;

    /**
     * Together with getNumberOfPages this fulfils Pageable. Both return the raw C0 and C1 values,
     * so a missing element gives null, not 0.
     */
    @Override
    public Integer getPageNo() {
        return this.pageNo;
    }

    @Override
    public Integer getNumberOfPages() {
        return this.numberOfPages;
    }

    public String getGroupingColumnTag() {
        return groupingColumnTag;
    }

    public StringValue getWindowTitle() {
        return windowTitle;
    }

    public String getFilterID() {
        return filterID;
    }

    public Integer getFilterTemplateID() {
        return filterTemplateID;
    }

    /**
     * Returns the Boolean as read, so null differs from false. Unboxing it in a condition throws
     * NullPointerException when C6 was absent.
     */
    public Boolean getIsFilterBeforeList() {
        return isFilterBeforeList;
    }

    public StringValue getWindowSubTitle() {
        return windowSubTitle;
    }

    public StringValue getEmptyText() {
        return emptyText;
    }
}
