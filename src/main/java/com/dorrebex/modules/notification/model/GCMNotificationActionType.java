/*
 * Three actions with no fields or methods; reordering them changes each one's ordinal().
 */
package com.dorrebex.modules.notification.model;

public enum GCMNotificationActionType {
	LOGIN_AND_QUERY_SERVER(),
	QUERY_SERVER(),
	DO_NOTHING()
}
