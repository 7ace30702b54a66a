/*
 * Models the "BC" package for broker cyclic transfers: CyclicTransferForBroker rows under "BCI"
 * and page descriptors under "PDS", each entry an "R" element, kept in tables that start empty at
 * construction.
 */
package com.dorrebex.modules.operation.model.cyclic;

import com.dorrebex.modules.common.model.PageDescriptor;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name="BC", strict = false)
public class CyclicTransferForBrokerPackage extends BankingPackage {

    public static final String NAME = "BC";
    public static final String CYCLIC_TRANSFER_FOR_BROKER_TABLE_NAME = "BCI";
    public static final String PAGE_DESCRIPTOR_TABLE_NAME = "PDS";

    /**
     * The XML list name and the table's own name come from the same constant, so they cannot drift
     * apart, and changing that constant changes which XML element is read.
     */
    @ElementList(name=CYCLIC_TRANSFER_FOR_BROKER_TABLE_NAME, entry = "R" ,required = false)
    TableImpl<CyclicTransferForBroker> cyclicTransferForBrokerTable = new TableImpl<CyclicTransferForBroker>(CYCLIC_TRANSFER_FOR_BROKER_TABLE_NAME);

    @ElementList(name=PAGE_DESCRIPTOR_TABLE_NAME, entry = "R" ,required = false)
    TableImpl<PageDescriptor> pageDescriptorTable = new TableImpl<PageDescriptor>(PAGE_DESCRIPTOR_TABLE_NAME);


    public CyclicTransferForBrokerPackage() {
        super(NAME);
    }

    public TableImpl<CyclicTransferForBroker> getCyclicTransferForBrokerTable() {
        return cyclicTransferForBrokerTable;
    }

    public TableImpl<PageDescriptor> getPageDescriptorTable() {
        return pageDescriptorTable;
    }
}
