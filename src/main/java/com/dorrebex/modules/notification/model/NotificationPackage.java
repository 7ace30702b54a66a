/*
 * Maps an NL package with two optional lists of R rows: NLI rows are read as Notification and PDS
 * rows as PageDescriptor. Each table is named with the constant its annotation uses, and the
 * package name goes to the base class.
 */
package com.dorrebex.modules.notification.model;

import com.dorrebex.modules.common.model.PageDescriptor;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = NotificationPackage.NAME, strict = false)
public class NotificationPackage extends BankingPackage {
	public static final String NAME = "NL";

	public final static String PAGE_DESCRIPTOR_TABLE_NAME = "PDS";
	public final static String NOTIFICATION_TABLE_NAME = "NLI";

	/**
	 * Built at construction, so both getters have tables before any XML is read.
	 */
	@ElementList(entry = "R", name = NOTIFICATION_TABLE_NAME, required = false)
	TableImpl<Notification> notificationTable = new TableImpl<Notification>(NOTIFICATION_TABLE_NAME);
	@ElementList(entry = "R", name = PAGE_DESCRIPTOR_TABLE_NAME, required = false)
	TableImpl<PageDescriptor> pageDescriptorTable = new TableImpl<PageDescriptor>(PAGE_DESCRIPTOR_TABLE_NAME);

	public NotificationPackage() {
		super(NAME);
	}

	public TableImpl<Notification> getNotificationTable() {
		return notificationTable;
	}

	public TableImpl<PageDescriptor> getPageDescriptorTable() {
		return pageDescriptorTable;
	}

}
