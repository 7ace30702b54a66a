/*
 * Maps the "RT" banking package, which holds an optional "RET" list of rejected transfers and an
 * optional "PDS" list of page descriptors, each row read from an "R" entry. The two tables are
 * independent fields with separate getters, and nothing here links a descriptor to particular
 * transfer rows.
 */
package com.dorrebex.modules.operation.model.rejected;

import com.dorrebex.modules.common.model.PageDescriptor;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = RejectedTorneBex.NAME, strict = false)
public class RejectedTorneBex extends BankingPackage {

    public static final String NAME = "RT";

    public static final String REJECTED_TRANSFER_TABLE_NAME = "RET";
    /**
     * Same "PDS" element name as in GeneralOrderPackage and OrdersBasketPackage, so the descriptor
     * list is read the same way in each package.
     */
    public static final String PAGE_DESCRIPTOR_TABLE_NAME = "PDS";

    @ElementList(required = false, name = RejectedTorneBex.REJECTED_TRANSFER_TABLE_NAME, entry = "R")
    TableImpl<RejectedTransfer> rejectedTransferTable = new TableImpl<RejectedTransfer>(REJECTED_TRANSFER_TABLE_NAME);

    @ElementList(required = false, name = RejectedTorneBex.PAGE_DESCRIPTOR_TABLE_NAME, entry = "R")
    TableImpl<PageDescriptor> pageDescriptorTable = new TableImpl<PageDescriptor>(PAGE_DESCRIPTOR_TABLE_NAME);


    public RejectedTorneBex() {
        super(NAME);
    }

    /**
     * @return Field "rejectedTransferTable".
     */
    public TableImpl<RejectedTransfer> getRejectedTransferTable() {
        return rejectedTransferTable;
    }

    public TableImpl<PageDescriptor> getPageDescriptorTable() {
        return pageDescriptorTable;
    }

}
