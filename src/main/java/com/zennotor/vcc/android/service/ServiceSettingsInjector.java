/*
 * Static setters that assign notification metadata and a text resources provider to fields of a
 * NotificationServiceBase; each call overwrites only the one field it targets.
 */
package com.zennotor.vcc.android.service;

import app.notifications3.NotificationMetadata;

import com.zennotor.vcc.shared.configuration.ITextResourcesProvider;

import injection2.Marker2;

public final class ServiceSettingsInjector implements Marker2<NotificationServiceBase> {
	/**
	 * The metadata lands in notificationMetadata, whatever the method name suggests.
	 */
	public static void injectSettings(NotificationServiceBase notificationServiceBase, NotificationMetadata metadata) {
		notificationServiceBase.notificationMetadata = metadata;
	}

	public static void injectTextResources(
			NotificationServiceBase notificationServiceBase,
			ITextResourcesProvider textResourcesProvider) {
		notificationServiceBase.textResourcesProvider = textResourcesProvider;
	}
}
