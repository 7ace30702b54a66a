/*
 * Keeps two rule sets of filter and action-creator pairs, one for MenuRequest intents and one for
 * ShowLocationRequest operations, each held in a MatchingActionCreator. The add methods append
 * rules to the matching set, and the wrap methods combine that set with a given creator through
 * ActionCreatorBinder.bind.
 */
package eu.pelravex.vas.action2;

import com.dorrebex.android.logic.event.EventFilter;
import eu.pelravex.vas.location2.ShowLocationRequest;
import eu.pelravex.vas.menu2.MenuRequest;

public class DefaultListenerRegistry extends ActionCreatorBinder implements ListenerRegistry {
	/**
	 * These are instance fields, so each registry has its own rules. The Void type arguments mean
	 * menu listeners carry no result or error value.
	 */
	private MatchingActionCreator<MenuRequest, Void, Void> intentListeners = new MatchingActionCreator<MenuRequest, Void, Void>();
	private MatchingActionCreator<ShowLocationRequest, Object, Object> operationListeners = new MatchingActionCreator<ShowLocationRequest, Object, Object>();

	@Override
	public void addIntentListener(EventFilter<? super MenuRequest> filter, WindowActionCreator<? super MenuRequest, ? extends Void, ? extends Void> actionCreator) {
		intentListeners.addRule(filter, actionCreator);
	}

	@Override
	public void addOperationListener(EventFilter<? super ShowLocationRequest> filter,
			WindowActionCreator<? super ShowLocationRequest, ?, ?> actionCreator) {
		operationListeners.addRule(filter, actionCreator);
	}

	public WindowActionCreator<? super ShowLocationRequest, ?, ?> wrapOperationListener(WindowActionCreator<? super ShowLocationRequest, ?, ?> action) {
		return ActionCreatorBinder.bind(operationListeners, action);
	}

	public WindowActionCreator<? super MenuRequest, ? extends Void, ? extends Void> wrapIntentListener(WindowActionCreator<? super MenuRequest, ? extends Void, ? extends Void> actionCreator) {
		return ActionCreatorBinder.bind(intentListeners, actionCreator);
	}
}
