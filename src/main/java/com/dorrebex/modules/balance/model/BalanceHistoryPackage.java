/*
 * Groups balance-history rows with page descriptors in a package named "BH". Simple XML reads the
 * "R" entries under the "BHI" element into BalanceHistory rows and those under "PDS" into
 * PageDescriptor rows, and it ignores unknown elements because strict is false.
 */
package com.dorrebex.modules.balance.model;

import com.dorrebex.modules.common.model.PageDescriptor;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = BalanceHistoryPackage.NAME, strict = false)
public class BalanceHistoryPackage extends BankingPackage {

    public static final String NAME = "BH";
    public static final String BALANCE_HISTORY_TABLE_NAME = "BHI";
    public static final String PAGE_DESCRIPTOR_TABLE_NAME = "PDS";

    /**
     * Both tables are created with their element names, so each getter returns a table, not null,
     * when its element is absent from the XML.
     */
    @ElementList(entry = "R", name = BALANCE_HISTORY_TABLE_NAME, required = false)
    TableImpl<BalanceHistory> balanceHistoryTable = new TableImpl<BalanceHistory>(BALANCE_HISTORY_TABLE_NAME);

    @ElementList(entry = "R", name = PAGE_DESCRIPTOR_TABLE_NAME, required = false)
    TableImpl<PageDescriptor> pageDescriptorTable = new TableImpl<PageDescriptor>(PAGE_DESCRIPTOR_TABLE_NAME);

    public BalanceHistoryPackage() {
        super(NAME);
    }

    public TableImpl<BalanceHistory> getBalanceHistoryTable() {
        return balanceHistoryTable;
    }

    public TableImpl<PageDescriptor> getPageDescriptorTable() {
        return pageDescriptorTable;
    }
}
