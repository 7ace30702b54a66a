/*
 * Groups credit history rows and page descriptor rows under XML root CT. Each list is a named
 * element of R entries.
 */
package com.dorrebex.modules.loan.model.history;

import com.dorrebex.modules.common.model.PageDescriptor;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = CreditHistoryPackage.NAME, strict = false)
public class CreditHistoryPackage extends BankingPackage {

    public static final String NAME = "CT";

    public static final String CREDIT_HISTORY_TABLE_NAME = "CTI";

    /**
     * PDS is the same list name the other packages use. Each package instance still reads its page
     * descriptors into its own table.
     */
    public static final String PAGE_DESCRIPTOR_TABLE_NAME = "PDS";

    @ElementList(entry = "R", name = CREDIT_HISTORY_TABLE_NAME, required = false)
    TableImpl<CreditHistory> creditHistoryTable;

    @ElementList(entry = "R", name = PAGE_DESCRIPTOR_TABLE_NAME, required = false)
    TableImpl<PageDescriptor> pageDescriptorTable;

    /**
     * Both tables are created before parsing, so an absent list leaves an empty table rather than
     * null.
     */
    public CreditHistoryPackage() {
        super(NAME);
        creditHistoryTable = new TableImpl<CreditHistory>(CREDIT_HISTORY_TABLE_NAME);
        pageDescriptorTable = new TableImpl<PageDescriptor>(PAGE_DESCRIPTOR_TABLE_NAME);
    }

    public TableImpl<CreditHistory> getCreditHistoryTable() {
        return creditHistoryTable;
    }

    public TableImpl<PageDescriptor> getPageDescriptorTable() {
        return pageDescriptorTable;
    }
}
