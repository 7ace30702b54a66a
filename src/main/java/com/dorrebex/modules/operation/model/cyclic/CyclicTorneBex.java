/*
 * Models the "CN" package: cyclic transfer rows under "CNI" and page descriptors under "PDS", each
 * row an "R" element, held in tables that are created empty at construction and returned by
 * reference.
 */
package com.dorrebex.modules.operation.model.cyclic;

import com.dorrebex.modules.common.model.PageDescriptor;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name="CN", strict = false)
public class CyclicTorneBex extends BankingPackage {

    public static final String NAME = "CN";
    public static final String CYCLIC_TRANSFER_TABLE_NAME = "CNI";
    public static final String PAGE_DESCRIPTOR_TABLE_NAME = "PDS";

    @ElementList(name=CYCLIC_TRANSFER_TABLE_NAME, entry = "R" ,required = false)
    TableImpl<CyclicTransfer> cyclicTransferTable = new TableImpl<CyclicTransfer>(CYCLIC_TRANSFER_TABLE_NAME);

    @ElementList(name=PAGE_DESCRIPTOR_TABLE_NAME, entry = "R" ,required = false)
    TableImpl<PageDescriptor> pageDescriptorTable = new TableImpl<PageDescriptor>(PAGE_DESCRIPTOR_TABLE_NAME);


    /**
     * The constructor passes "CN" to BankingPackage, the same name as the XML root, and it takes
     * no arguments, so the framework can create the object before it fills the lists.
     */
    public CyclicTorneBex() {
        super(NAME);
    }

    public TableImpl<CyclicTransfer> getCyclicTransferTable() {
        return cyclicTransferTable;
    }

    public TableImpl<PageDescriptor> getPageDescriptorTable() {
        return pageDescriptorTable;
    }
}
