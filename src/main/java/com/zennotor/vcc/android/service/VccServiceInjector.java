/*
 * Writes collaborators straight into the fields of a VccService through static setters, one per
 * field, each replacing whatever that field held before. No setter checks its argument, so a null
 * is stored as given. The setters do not depend on one another and need no particular call order.
 */
package com.zennotor.vcc.android.service;

import app.interaction.InteractionController;

import com.zennotor.vcc.android.ICleanupManager;
import com.zennotor.vcc.android.components.inactivity.UserInactivityManager;
import com.zennotor.vcc.android.components.initializing.flowcontrol.sessionflow.SessionFlowController;
import com.zennotor.vcc.android.components.permissions.PermissionsComponent;
import com.zennotor.vcc.shared.interaction.InteractionObjectState;
import com.zennotor.vcc.shared.interaction.clientWindowState.ClientWindowStateController;

import injection2.Marker2;

import interaction.pelvitor.exit.ExitActionsNavigator;

import io.reactivex.Observable;

/**
 * Implements Marker2 typed to VccService; the setters assign the service's fields directly, so
 * those fields must stay visible to this package.
 */
public final class VccServiceInjector implements Marker2<VccService> {
	public static void injectCleanupManager(VccService vccService, ICleanupManager cleanupManager) {
		vccService.cleanupManager = cleanupManager;
	}

	public static void injectClientWindowState(VccService vccService, ClientWindowStateController clientWindowState) {
		vccService.clientWindowState = clientWindowState;
	}

	/**
	 * The method name differs from the field it fills: it assigns an ExitActionsNavigator to
	 * notificationSettings.
	 */
	public static void injectEventSource(VccService vccService, ExitActionsNavigator notificationSettings) {
		vccService.notificationSettings = notificationSettings;
	}

	public static void injectStateObservable(VccService vccService, Observable<InteractionObjectState> stateObservable) {
		vccService.stateObservable = stateObservable;
	}

	/**
	 * Here too the name and field differ: the controller goes into foregroundController, and
	 * injectInitializingFlow below fills sessionFlow.
	 */
	public static void injectStateHandler(VccService vccService, InteractionController foregroundController) {
		vccService.foregroundController = foregroundController;
	}

	public static void injectPermissions(VccService vccService, PermissionsComponent permissionsComponent) {
		vccService.permissionsComponent = permissionsComponent;
	}

	public static void injectInitializingFlow(VccService vccService, SessionFlowController sessionFlow) {
		vccService.sessionFlow = sessionFlow;
	}

	public static void injectInactivity(VccService vccService, UserInactivityManager inactivityComponent) {
		vccService.inactivityComponent = inactivityComponent;
	}
}
