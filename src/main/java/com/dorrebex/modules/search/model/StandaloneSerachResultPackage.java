/*
 * Maps the XML root RS to a package holding two tables, each row an element named R: search
 * results under RSI and page descriptors under PDS. The constructor hands the name RS to the
 * BankingPackage superclass. The getters return the same table objects the XML reader fills, not
 * copies.
 */
package com.dorrebex.modules.search.model;

import com.dorrebex.modules.common.model.PageDescriptor;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "RS", strict = false)
public class StandaloneSerachResultPackage extends BankingPackage {

	public static final String NAME = "RS";
	public static final String STANDALONE_SERACH_RESULT_TABLE_NAME = "RSI";
	public static final String PAGE_DESCRIPTOR_TABLE_NAME = "PDS";

	/**
	 * The table is built in the field initializer, so the getter yields an object rather than null
	 * even before any XML is read.
	 */
	@ElementList(entry = "R", name = STANDALONE_SERACH_RESULT_TABLE_NAME, required = false)
	TableImpl<StandaloneSerachResult> standaloneSerachResultTable = new TableImpl<StandaloneSerachResult>(
			STANDALONE_SERACH_RESULT_TABLE_NAME);

	@ElementList(entry = "R", name = PAGE_DESCRIPTOR_TABLE_NAME, required = false)
	TableImpl<PageDescriptor> pageDescriptorTable = new TableImpl<PageDescriptor>(
			PAGE_DESCRIPTOR_TABLE_NAME);

	public StandaloneSerachResultPackage() {
		super(NAME);
	}

	public TableImpl<StandaloneSerachResult> getStandaloneSerachResultTable() {
		return standaloneSerachResultTable;
	}

	public TableImpl<PageDescriptor> getPageDescriptorTable() {
		return pageDescriptorTable;
	}

}
