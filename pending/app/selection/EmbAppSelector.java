/*
 * Wires the SELECT_EMB_APP screen action into an operation listener registry. register builds a
 * window action from the screen's dynamic-action settings and event source, and wraps it in a
 * ConvertingActionFactory. That factory's converter turns each ShowLocationRequest into a
 * SelectEmbAppWithParam state, and the factory is then added to the registry. The converter closes
 * over the screen, so each state is built from that screen's context when a request is converted,
 * not at registration.
 */
package app.selection;

import app.collect.Converter;
import app.comparators.Equalities;
import app.events.filter.Predicates;
import com.dorrebex.android.logic.event.EventSource;
import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.action2.ActionType;
import eu.pelravex.vas.action2.ConvertingActionFactory;
import eu.pelravex.vas.action2.ListenerRegistry;
import eu.pelravex.vas.action2.WindowActionCreator;
import eu.pelravex.vas.context.ContextUtils;
import eu.pelravex.vas.context.LocatedContext;
import eu.pelravex.vas.embapp.SelectEmbAppState;
import eu.pelravex.vas.embapp.SelectEmbAppWithParam;
import eu.pelravex.vas.impl.ActivityScreen;
import eu.pelravex.vas.impl.ScreenHolder;
import eu.pelravex.vas.location2.ShowLocationRequest;

public final class EmbAppSelector {

	/**
	 * The screen's settings context serves both as the located context and, through
	 * ContextUtils.parentOf, as the parent. The original request is carried along unchanged.
	 */
	private static SelectEmbAppState createSelectEmbAppState(ActivityScreen activity, ShowLocationRequest action) {
		return new SelectEmbAppWithParam(LocatedContext.of(activity.getSettings().getContext()),
				ContextUtils.parentOf(activity.getSettings().getContext()), action);
	}

	public static void register(ScreenHolder activity, ListenerRegistry operationRegistrator) {
		final ActivityScreen screen = activity.getScreen();
		EventSource eventSource = screen.getDynamicActionsHolder().getEventSource();

		WindowActionCreator windowAction = ActionCallbacks.createWindowAction(screen.getDynamicActions().getSettings(), eventSource, screen,
				"SelectEmbAppFactories.REDIRECTED_SELECT_EMB_APP", Equalities.defaultEquality(), ActionType.SELECT_EMB_APP);

		ConvertingActionFactory factory = new ConvertingActionFactory<ShowLocationRequest, SelectEmbAppState>(windowAction,
				new Converter<ShowLocationRequest, SelectEmbAppState>() {
					@Override
					public SelectEmbAppState convert(ShowLocationRequest action) {
						return createSelectEmbAppState(screen, action);
					}
				});

		operationRegistrator.addOperationListener(Predicates.anything(), factory);
	}
}
