/*
 * Builds await objects that share the one injected interaction event aggregator. Each method
 * passes the aggregator, together with the caller's arguments, to the AwaitStateChangedEvent or
 * AwaitObjectEvent constructor. Every call returns a new object, and the factory keeps no
 * reference to it.
 */
package com.zennotor.vcc.shared.business;

import javax.inject.Singleton;

import com.zennotor.util.Action0;
import com.zennotor.util.Action1;
import com.zennotor.vcc.shared.events.IInteractionEventAggregator;
import com.zennotor.vcc.shared.interaction.InteractionObjectState;

import notification.AwaitObjectEvent;
import notification.AwaitStateChangedEvent;

@Singleton
public class WaitForNotificationEventFactory implements IWaitForNotificationEventFactory {

	/**
	 * Assigned only in the constructor and passed to every await object created. The factory holds
	 * no other state.
	 */
	private IInteractionEventAggregator interactionEventAggregator;

	public WaitForNotificationEventFactory(IInteractionEventAggregator interactionEventAggregator) {
		this.interactionEventAggregator = interactionEventAggregator;
	}


	@Override
	public AwaitStateChangedEvent getAwaitForStateChanged(InteractionObjectState waitForState, Action0 operation) {
		return new AwaitStateChangedEvent(this.interactionEventAggregator, waitForState, operation);
	}

	@Override
	public <TEvent> AwaitObjectEvent<TEvent> getAwaitObject(Class<TEvent> eventClass, Action1<TEvent> resultCallback) {
		return new AwaitObjectEvent<TEvent>(this.interactionEventAggregator, eventClass, resultCallback);
	}

}
