/*
 * Stores a supplied observable of interaction-initialized events in a VccInitializationService
 * field; the static setter does no null check and overwrites any earlier value.
 */
package com.zennotor.vcc.android.service;

import com.zennotor.vcc.android.events.interaction.initialization.InteractionInitializedEvent;

import injection2.Marker2;

import io.reactivex.Observable;

public final class InitializedEventInjector implements Marker2<VccInitializationService> {
	public static void injectInitializedEvents(VccInitializationService service, Observable<InteractionInitializedEvent> initializedEvents) {
		service.initializedEvents = initializedEvents;
	}
}
