/*
 * Groups credit rows and page descriptor rows under an XML root named CR. The constructor builds
 * both tables with the same names as their list elements, so an absent list leaves an empty table
 * instead of null.
 */
package com.dorrebex.modules.loan.model;

import com.dorrebex.modules.common.model.PageDescriptor;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = CreditPackage.NAME, strict = false)
public class CreditPackage extends BankingPackage {

    public static final String NAME = "CR";

    public static final String CREDIT_TABLE_NAME = "CRD";

    public static final String PAGE_DESCRIPTOR_TABLE_NAME = "PDS";

    /**
     * Items of each list are R elements. The list element name comes from the same constant that
     * the constructor passes to the table.
     */
    @ElementList(entry = "R", name = CREDIT_TABLE_NAME, required = false)
    TableImpl<Credit> creditTable;

    @ElementList(entry = "R", name = PAGE_DESCRIPTOR_TABLE_NAME, required = false)
    TableImpl<PageDescriptor> pageDescriptorTable;

    public CreditPackage() {
        super(NAME);
        creditTable = new TableImpl<Credit>(CREDIT_TABLE_NAME);
        pageDescriptorTable = new TableImpl<PageDescriptor>(PAGE_DESCRIPTOR_TABLE_NAME);
    }

    public TableImpl<Credit> getCreditTable() {
        return creditTable;
    }

    public TableImpl<PageDescriptor> getPageDescriptorTable() {
        return pageDescriptorTable;
    }
}
