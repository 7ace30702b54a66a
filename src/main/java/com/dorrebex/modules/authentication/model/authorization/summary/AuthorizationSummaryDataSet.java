/*
 * Carries a summary as two tables of dynamic-details rows, one for items and one for headers,
 * inside a data set whose name matches its XML root element. Each table is read from its own list
 * element of R entries, and either list may be missing from the input.
 */
package com.dorrebex.modules.authentication.model.authorization.summary;

import com.dorrebex.modules.common.model.dynamicdetails.DynamicDetailsHeader;
import com.dorrebex.modules.common.model.dynamicdetails.DynamicDetailsItem;

import eu.pelravex.android.finance.base.model.dataset.DataSet;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = AuthorizationSummaryDataSet.NAME, strict = false)
public class AuthorizationSummaryDataSet extends DataSet {
    public static final String NAME = "SU";

    public static final String DYNAMIC_DETAILS_ITEM_TABLE_NAME = "GDI";
    public static final String DYNAMIC_DETAILS_HEADER_TABLE_NAME = "GDH";
    /**
     * Item rows and header rows are read from separate elements, so their order in one list says
     * nothing about the other.
     */
    @ElementList(entry = "R", name = DYNAMIC_DETAILS_ITEM_TABLE_NAME, required = false)
    TableImpl<DynamicDetailsItem> dynamicDetailsItemTable = new TableImpl<DynamicDetailsItem>(DYNAMIC_DETAILS_ITEM_TABLE_NAME);

    @ElementList(entry = "R", name = DYNAMIC_DETAILS_HEADER_TABLE_NAME, required = false)
    TableImpl<DynamicDetailsHeader> dynamicDetailsHeaderTable = new TableImpl<DynamicDetailsHeader>(DYNAMIC_DETAILS_HEADER_TABLE_NAME);

    /**
     * Passing NAME to DataSet keeps the set's name and its root element name the same.
     */
    public AuthorizationSummaryDataSet() {
        super(NAME);
    }

    public TableImpl<DynamicDetailsItem> getDynamicDetailsItemTable() {
        return dynamicDetailsItemTable;
    }

    public TableImpl<DynamicDetailsHeader> getDynamicDetailsHeaderTable() {
        return dynamicDetailsHeaderTable;
    }
}
