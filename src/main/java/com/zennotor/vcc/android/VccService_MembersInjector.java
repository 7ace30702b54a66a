/*
 * Marker type for VccService2 with a static injectMembers that takes the service and an event
 * aggregator.
 */
package com.zennotor.vcc.android;

import com.zennotor.vcc.shared.events.IInteractionEventAggregator;

public final class VccService_MembersInjector implements injection2.Marker2<VccService2> {
	public static void injectMembers( VccService2 vccService, IInteractionEventAggregator eventAggregator ) {
		throw null;
	}
}
