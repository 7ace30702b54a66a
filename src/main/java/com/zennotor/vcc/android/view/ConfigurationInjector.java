/*
 * Hands a client-application configuration provider to a LogDialogGestureListener by assigning its
 * field directly, with no null check; a later call replaces the earlier value.
 */
package com.zennotor.vcc.android.view;

import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider;

import injection2.Marker2;

@SuppressWarnings("UnusedDeclaration")
public final class ConfigurationInjector implements Marker2<LogDialogGestureListener> {
    public static void injectConfigurationProvider(LogDialogGestureListener gestureListener, IClientApplicationConfigurationProvider configurationProvider) {
        gestureListener.configurationProvider = configurationProvider;
    }
}
