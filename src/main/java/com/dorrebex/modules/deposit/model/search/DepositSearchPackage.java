/*
 * Groups the deposit search rows and the paging descriptors that arrive together under one XML
 * root, each held as a named table of R entries. The package name goes to the parent constructor,
 * and each table name doubles as its XML element name.
 */
package com.dorrebex.modules.deposit.model.search;

import com.dorrebex.modules.common.model.PageDescriptor;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "DP", strict = false)
public class DepositSearchPackage extends BankingPackage {

    public static final String NAME = "DP";

    /**
     * Used both as the XML list element name and as the name given to the table, so the two stay
     * in step.
     */
    public static final String DEPOSIT_SEARCH_TABLE_NAME = "DPI";

    public static final String PAGE_DESCRIPTOR_TABLE_NAME = "PDS";

    @ElementList(entry = "R", name = DepositSearchPackage.DEPOSIT_SEARCH_TABLE_NAME, required = false)
    TableImpl<DepositSearch> depositSearchTable = new TableImpl<DepositSearch>(DepositSearchPackage.DEPOSIT_SEARCH_TABLE_NAME);

    @ElementList(entry = "R", name = DepositSearchPackage.PAGE_DESCRIPTOR_TABLE_NAME, required = false)
    TableImpl<PageDescriptor> pageDescriptorTable = new TableImpl<PageDescriptor>(DepositSearchPackage.PAGE_DESCRIPTOR_TABLE_NAME);

    public DepositSearchPackage() {
        super(NAME);
    }

    public TableImpl<DepositSearch> getDepositSearchTable() {
        return this.depositSearchTable;
    }

    public TableImpl<PageDescriptor> getPageDescriptorTable() {
        return this.pageDescriptorTable;
    }
}
