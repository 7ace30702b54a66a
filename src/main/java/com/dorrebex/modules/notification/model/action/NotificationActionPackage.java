/*
 * Maps an NA package whose single optional NAA list holds R rows, each read as a
 * NotificationAction; the name constants serve both the annotations and the constructors.
 */
package com.dorrebex.modules.notification.model.action;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = NotificationActionPackage.NAME, strict = false)
public class NotificationActionPackage extends BankingPackage {
	public static final String NAME = "NA";

	public final static String NOTIFICATION_ACTION_TABLE_NAME = "NAA";

	/**
	 * Built at construction, so getNotificationActionTable has a table before any XML is read.
	 */
	@ElementList(entry = "R", name = NOTIFICATION_ACTION_TABLE_NAME, required = false)
	TableImpl<NotificationAction> notificationActionTable = new TableImpl<NotificationAction>(NOTIFICATION_ACTION_TABLE_NAME);

	public NotificationActionPackage() {
		super(NAME);
	}

	public TableImpl<NotificationAction> getNotificationActionTable() {
		return notificationActionTable;
	}

}
