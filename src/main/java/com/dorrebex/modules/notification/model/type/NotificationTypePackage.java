/*
 * Maps an NT package whose optional NTI list holds R rows, each read as a NotificationType; the
 * constants name both the XML elements and the base package and table.
 */
package com.dorrebex.modules.notification.model.type;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = NotificationTypePackage.NAME, strict = false)
public class NotificationTypePackage extends BankingPackage {

	public static final String NAME = "NT";
	public static final String NOTIFICATION_TYPE_TABLE_NAME = "NTI";

	/**
	 * Built at construction, so getNotificationTypeTable has a table before any XML is read.
	 */
	@ElementList(entry = "R", name = NOTIFICATION_TYPE_TABLE_NAME, required = false)
	TableImpl<NotificationType> notificationTypeTable = new TableImpl<NotificationType>(NOTIFICATION_TYPE_TABLE_NAME);

	public NotificationTypePackage() {
		super(NAME);
	}

	public TableImpl<NotificationType> getNotificationTypeTable() {
		return notificationTypeTable;
	}
}
