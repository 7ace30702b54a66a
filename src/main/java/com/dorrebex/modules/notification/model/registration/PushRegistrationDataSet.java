/*
 * Maps a PJ data set, built on DataSet rather than BankingPackage, whose optional PJJ list holds R
 * rows, each read as a PushRegistration.
 */
package com.dorrebex.modules.notification.model.registration;

import eu.pelravex.android.finance.base.model.dataset.DataSet;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = PushRegistrationDataSet.NAME, strict = false)
public class PushRegistrationDataSet extends DataSet {

	public static final String NAME = "PJ";

	public final static String PUSH_REGISTRATION_TABLE_NAME = "PJJ";

	/**
	 * Built at construction, so the getter has a table before any XML is read.
	 */
	@ElementList(entry = "R", name = PUSH_REGISTRATION_TABLE_NAME, required = false)
	TableImpl<PushRegistration> pushRegistrationTable = new TableImpl<PushRegistration>(PUSH_REGISTRATION_TABLE_NAME);

	public PushRegistrationDataSet() {
		super(NAME);
	}

	public TableImpl<PushRegistration> getPushRegistrationTable() {
		return pushRegistrationTable;
	}

}
