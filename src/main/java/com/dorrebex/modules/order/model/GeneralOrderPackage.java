/*
 * Maps the "ZO" banking package with three optional lists: "ZOT" of GeneralOrder rows, "PDS" of
 * page descriptors and "RPD" of refresh package data, each read from "R" entries. Every table is
 * created at construction, so a list missing from the XML leaves an empty table. The getters
 * return those same table objects.
 */
package com.dorrebex.modules.order.model;

import com.dorrebex.modules.common.model.PageDescriptor;
import com.dorrebex.modules.common.model.refresh.RefreshPackageData;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = GeneralOrderPackage.NAME, strict = false)
public class GeneralOrderPackage extends BankingPackage {

    public static final String NAME = "ZO";

    public static final String GENERAL_ORDER_TABLE_NAME = "ZOT";
    public static final String PAGE_DESCRIPTOR_TABLE_NAME = "PDS";
    public static final String REFRESH_PACKAGE_DATA_TABLE_NAME = "RPD";

    @ElementList(required = false, name = GeneralOrderPackage.GENERAL_ORDER_TABLE_NAME, entry = "R")
    TableImpl<GeneralOrder> generalOrderTable = new TableImpl<GeneralOrder>(GENERAL_ORDER_TABLE_NAME);

    @ElementList(required = false, name = GeneralOrderPackage.PAGE_DESCRIPTOR_TABLE_NAME, entry = "R")
    TableImpl<PageDescriptor> pageDescriptorTable = new TableImpl<PageDescriptor>(PAGE_DESCRIPTOR_TABLE_NAME);

    /**
     * Of the shown packages, only this one reads an "RPD" list; its rows are RefreshPackageData
     * objects.
     */
    @ElementList(required = false, name = REFRESH_PACKAGE_DATA_TABLE_NAME, entry = "R")
    TableImpl<RefreshPackageData> refreshPackageDataTable = new TableImpl<RefreshPackageData>(REFRESH_PACKAGE_DATA_TABLE_NAME);

    /**
     * Passes "ZO" to the parent, the same name the root annotation uses, so both identify the
     * package identically.
     */
    public GeneralOrderPackage() {
        super(NAME);
    }

    /**
     * @return Field "generalOrderTable".
     */
    public TableImpl<GeneralOrder> getGeneralOrderTable() {
        return generalOrderTable;
    }

    public TableImpl<PageDescriptor> getPageDescriptorTable() {
        return pageDescriptorTable;
    }

    public TableImpl<RefreshPackageData> getRefreshPackageDataTable() {
        return refreshPackageDataTable;
    }

}
