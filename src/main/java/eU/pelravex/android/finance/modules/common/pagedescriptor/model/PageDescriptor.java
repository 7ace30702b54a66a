/*
 * Optional paging and display settings read from XML into fields with short element names. The
 * page number, page count, titles, empty text and filter settings come back as stored. Every
 * element is optional, so each getter may return null and callers must check before unboxing.
 */
package eu.pelravex.android.finance.modules.common.pagedescriptor.model;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;

import unnamed.Pageable;
import unnamed.StringValue;

public class PageDescriptor extends LogicObject implements Pageable {
    /**
     * Element names are positional codes from C0 to C8, so renaming a Java field does not change
     * the XML, but changing a name string does.
     */
    @Element(name="C0", required=false)
    protected Integer mPageNo;
    @Element(name="C1", required=false)
    protected Integer mNumberOfPages;
    @Element(name="C2", required=false)
    protected String mGroupingColumnTag;
    @Element(name="C3", required=false)
    protected StringValue mWindowTitle;
    @Element(name="C4", required=false)
    protected String mFilterID;
    @Element(name="C5", required=false)
    protected   Integer mFilterTemplateID;
    @Element(name="C6", required=false)
    protected Boolean mIsFilterBeforeList;
    @Element(name="C7", required=false)
    protected StringValue mWindowSubTitle;
    @Element(name="C8", required=false)
    protected StringValue mEmptyText;

    /**
     * Always null: a page descriptor has no object identity of its own.
     */
    @Override
    public  String  getObjID(){
        return null;
    }

    public Integer getPageNo() {
        return mPageNo;
    }

    public Integer getNumberOfPages() {
        return mNumberOfPages;
    }

    public String getGroupingColumnTag() {
        return mGroupingColumnTag;
    }

    public StringValue getWindowTitle() {
        return mWindowTitle;
    }

    public String getFilterID() {
        return mFilterID;
    }

    public Integer getFilterTemplateID() {
        return mFilterTemplateID;
    }

    public Boolean getIsFilterBeforeList() {
        return mIsFilterBeforeList;
    }

    public StringValue getWindowSubTitle() {
        return mWindowSubTitle;
    }

    public StringValue getEmptyText() {
        return mEmptyText;
    }


}
