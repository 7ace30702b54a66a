/*
 * Maps an NR package whose optional NRI list holds R rows, each read as a NotificationRule; the
 * constants name both the XML elements and the base package and table.
 */
package com.dorrebex.modules.notification.model.rule;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = NotificationRulePackage.NAME, strict = false)
public class NotificationRulePackage extends BankingPackage {

	public static final String NAME = "NR";
	public static final String NOTIFICATION_RULE_TABLE_NAME = "NRI";

	/**
	 * Built at construction, so getNotificationRuleTable has a table before any XML is read.
	 */
	@ElementList(entry = "R", name = NOTIFICATION_RULE_TABLE_NAME, required = false)
	TableImpl<NotificationRule> notificationRuleTable = new TableImpl<NotificationRule>(NOTIFICATION_RULE_TABLE_NAME);

	public NotificationRulePackage() {
		super(NAME);
	}

	public TableImpl<NotificationRule> getNotificationRuleTable() {
		return notificationRuleTable;
	}
}
