/*
 * Carries internal mail notification rows as a DataSet whose XML root is IM. It holds a single
 * optional list, IMN, whose R entries are InternalMailNotification rows.
 */
package com.dorrebex.modules.internalnotification.model;

import eu.pelravex.android.finance.base.model.dataset.DataSet;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "IM", strict = false)
public class InternalMailNotificationDataSet extends DataSet {
	public static final String NAME = "IM";
	public static final String INTERNAL_MAIL_NOTIFICATION_TABLE_NAME = "IMN";

	/**
	 * If IMN is absent, the table built here with the IMN name stays in the field, so callers of
	 * the getter need not guard against null from that case.
	 */
	@ElementList(entry = "R", name = INTERNAL_MAIL_NOTIFICATION_TABLE_NAME, required = false)
	TableImpl<InternalMailNotification> internalMailNotificationTable = new TableImpl<InternalMailNotification>(INTERNAL_MAIL_NOTIFICATION_TABLE_NAME);

	public InternalMailNotificationDataSet() {
		super(NAME);
	}

	public TableImpl<InternalMailNotification> getInternalMailNotificationTable() {
		return internalMailNotificationTable;
	}
}
