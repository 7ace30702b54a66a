/*
 * Creates await objects, either for a given event class with a result callback, or for a target
 * interaction state with an operation.
 */
package com.zennotor.vcc.shared.business;

import com.zennotor.util.Action0;
import com.zennotor.util.Action1;
import com.zennotor.vcc.shared.interaction.InteractionObjectState;

import notification.AwaitObjectEvent;
import notification.AwaitStateChangedEvent;

public interface IWaitForNotificationEventFactory {

	<TEvent> AwaitObjectEvent<TEvent> getAwaitObject(Class<TEvent> eventClass, Action1<TEvent> resultCallback);

	AwaitStateChangedEvent getAwaitForStateChanged(InteractionObjectState waitForState, Action0 operation);
}
