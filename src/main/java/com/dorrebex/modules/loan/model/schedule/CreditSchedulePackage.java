/*
 * Groups repayment schedule rows and page descriptor rows under XML root CC. The list elements CCI
 * and PDS hold R entries.
 */
package com.dorrebex.modules.loan.model.schedule;

import com.dorrebex.modules.common.model.PageDescriptor;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = CreditSchedulePackage.NAME, strict = false)
public class CreditSchedulePackage extends BankingPackage {

    /**
     * This is the root name, and it is also passed to the superclass so the package and its XML
     * root share one name.
     */
    public static final String NAME = "CC";

    public static final String CREDIT_SCHEDULE_TABLE_NAME = "CCI";

    public static final String PAGE_DESCRIPTOR_TABLE_NAME = "PDS";

    @ElementList(entry = "R", name = CREDIT_SCHEDULE_TABLE_NAME, required = false)
    TableImpl<CreditSchedule> creditScheduleTable;

    @ElementList(entry = "R", name = PAGE_DESCRIPTOR_TABLE_NAME, required = false)
    TableImpl<PageDescriptor> pageDescriptorTable;

    /**
     * Creating both tables up front means a response without either list still yields an empty
     * table rather than null, so callers of the getters need no null check.
     */
    public CreditSchedulePackage() {
        super(NAME);
        creditScheduleTable = new TableImpl<CreditSchedule>(CREDIT_SCHEDULE_TABLE_NAME);
        pageDescriptorTable = new TableImpl<PageDescriptor>(PAGE_DESCRIPTOR_TABLE_NAME);
    }

    public TableImpl<CreditSchedule> getCreditScheduleTable() {
        return creditScheduleTable;
    }

    public TableImpl<PageDescriptor> getPageDescriptorTable() {
        return pageDescriptorTable;
    }
}
