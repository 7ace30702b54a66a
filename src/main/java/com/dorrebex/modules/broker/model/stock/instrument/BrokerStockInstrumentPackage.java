/*
 * Wraps the XL package, which lists instruments in its XIC table alongside a PDS table of page
 * descriptors, each row element named R. The offers package uses the same PDS name, so both read
 * page descriptors from an identically named table. Tables are built at construction, so an absent
 * element leaves the prebuilt table in place rather than null.
 */
package com.dorrebex.modules.broker.model.stock.instrument;

import com.dorrebex.modules.common.model.PageDescriptor;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "XL", strict = false)
public class BrokerStockInstrumentPackage extends BankingPackage {

    public static final String NAME = "XL";
    public static final String BROKER_STOCK_INSTRUMENT_TABLE_NAME = "XIC";
    public static final String PAGE_DESCRIPTOR_TABLE_NAME = "PDS";

    @ElementList(entry = "R", name = BROKER_STOCK_INSTRUMENT_TABLE_NAME, required = false)
    TableImpl<BrokerStockInstrument> brokerStockInstrumentTable = new TableImpl<BrokerStockInstrument>(BROKER_STOCK_INSTRUMENT_TABLE_NAME);
    @ElementList(entry = "R", name = PAGE_DESCRIPTOR_TABLE_NAME, required = false)
    TableImpl<PageDescriptor> pageDescriptorTable = new TableImpl<PageDescriptor>(PAGE_DESCRIPTOR_TABLE_NAME);

    public BrokerStockInstrumentPackage() {
	super(NAME);
    }

    public TableImpl<BrokerStockInstrument> getBrokerStockInstrumentTable() {
	return brokerStockInstrumentTable;
    }

    public TableImpl<PageDescriptor> getPageDescriptorTable() {
	return pageDescriptorTable;
    }

}
