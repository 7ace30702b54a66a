/*
 * Wraps a package with root element XW that carries two lists of R entries: PDS for page
 * descriptors and XWL for watched-instrument rows. Simple XML fills both tables while reading, and
 * the getters return the instances the constructor made.
 */
package com.dorrebex.modules.broker.model.stock.watched;

import com.dorrebex.modules.common.model.PageDescriptor;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * Package for instruments held on user's watchlist on Broker module
 */
@org.simpleframework.xml.Root(name = BrokerWatchedInstrumentPackage.NAME, strict = false)
public class BrokerWatchedInstrumentPackage extends BankingPackage {

	public static final String NAME = "XW";
	public static final String BROKER_WATCHED_INSTRUMENT_TABLE_NAME = "XWL";
	public static final String PAGE_DESCRIPTOR_TABLE_NAME = "PDS";

	@ElementList(name = PAGE_DESCRIPTOR_TABLE_NAME, required = false, entry = "R")
	TableImpl<PageDescriptor> pageDescriptorTable;

	@ElementList(name = BROKER_WATCHED_INSTRUMENT_TABLE_NAME, required = false, entry = "R")
	TableImpl<BrokerWatchedInstrument> brokerWatchedInstrumentTable;

	/**
	 * Passing NAME to the superclass and creating both tables here gives each list a non-null
	 * default. That default stays in place if the list's optional element is absent from the XML.
	 */
	public BrokerWatchedInstrumentPackage() {
		super(NAME);
		pageDescriptorTable = new TableImpl<PageDescriptor>(PAGE_DESCRIPTOR_TABLE_NAME);
		brokerWatchedInstrumentTable = new TableImpl<BrokerWatchedInstrument>(BROKER_WATCHED_INSTRUMENT_TABLE_NAME);
	}

	public TableImpl<BrokerWatchedInstrument> getBrokerWatchedInstrumentTable() {
		return brokerWatchedInstrumentTable;
	}

	public TableImpl<PageDescriptor> getPageDescriptorTable() {
		return pageDescriptorTable;
	}
}
