/*
 * Groups a historical rate response into two tables under one root: the rate entries and the page
 * descriptors. Each list holds one R entry per row. The constructor hands NAME to BankingPackage;
 * NAME matches the root name in the annotation.
 */
package com.dorrebex.modules.currency.model.history.scope;

import com.dorrebex.modules.common.model.PageDescriptor;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "ES", strict = false)
public class ExRateHistoryScopePackage extends BankingPackage {

    public static final String NAME = "ES";
    public static final String EX_RATE_HISTORY_SCOPE_ENTRY_TABLE_NAME = "EHS";
    public static final String PAGE_DESCRIPTOR_TABLE_NAME = "PDS";

    /**
     * If this list element is missing, the field keeps the table built here, so the getter does
     * not return null. The annotation repeats the literal instead of using the constant, so the
     * two must be changed together.
     */
    @ElementList(entry = "R", name = "EHS", required = false)
    TableImpl<ExRateHistoryScopeEntry> exRateHistoryScopeEntryTable = new TableImpl<ExRateHistoryScopeEntry>(EX_RATE_HISTORY_SCOPE_ENTRY_TABLE_NAME);

    @ElementList(entry = "R", name = "PDS", required = false)
    TableImpl<PageDescriptor> pageDescriptorTable = new TableImpl<PageDescriptor>(PAGE_DESCRIPTOR_TABLE_NAME);

    public ExRateHistoryScopePackage() {
        super(NAME);
    }

    public TableImpl<ExRateHistoryScopeEntry> getExRateHistoryScopeEntryTable() {
        return exRateHistoryScopeEntryTable;
    }

    public TableImpl<PageDescriptor> getPageDescriptorTable() {
        return pageDescriptorTable;
    }

}
