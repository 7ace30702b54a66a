/*
 * Root of the "SV" document, holding one optional SRV list whose R entries become OtherService
 * rows in a single TableImpl. NAME goes to the BankingPackage constructor and matches the @Root
 * name.
 */
package com.dorrebex.modules.otherservice.model;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "SV", strict = false)
public class OtherServicePackage extends BankingPackage {

	public static final String NAME = "SV";
	public static final String OTHER_SERVICE_TABLE_NAME = "SRV";

	@ElementList(entry = "R", name = OTHER_SERVICE_TABLE_NAME, required = false)
	TableImpl<OtherService> otherServiceTable = new TableImpl<OtherService>(OTHER_SERVICE_TABLE_NAME);

	public OtherServicePackage() {
		super(NAME);
	}

	public TableImpl<OtherService> getOtherServiceTable() {
		return otherServiceTable;
	}

}
