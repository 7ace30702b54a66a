/*
 * Carries generic key and value notifications as a DataSet with XML root AZ. The single optional
 * list AZI holds R entries of InternalNotification.
 */
package com.dorrebex.modules.internalnotification.model;

import eu.pelravex.android.finance.base.model.dataset.DataSet;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "AZ", strict = false)
public class InternalNotificationDataSet extends DataSet {
	public static final String NAME = "AZ";
	public static final String INTERNAL_NOTIFICATION_TABLE_NAME = "AZI";

	/**
	 * When AZI is missing, the field keeps this preset table, named AZI, rather than becoming
	 * null.
	 */
	@ElementList(entry = "R", name = INTERNAL_NOTIFICATION_TABLE_NAME, required = false)
	TableImpl<InternalNotification> internalNotificationTable = new TableImpl<InternalNotification>(INTERNAL_NOTIFICATION_TABLE_NAME);

	public InternalNotificationDataSet() {
		super(NAME);
	}

	public TableImpl<InternalNotification> getInternalNotificationTable() {
		return internalNotificationTable;
	}
}
