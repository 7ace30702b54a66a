/*
 * Four constants with no fields or methods; reordering them changes each one's ordinal().
 */
package com.dorrebex.modules.notification.model.type;

public enum NotificationTypeSettings {
	CHECKBOX_SELECTION_DISABLED(),
	BIT1(),
	CHECKBOX_INVISIBLE(),
	CAN_DEFINE_RULES_FOR_TYPE()
}
