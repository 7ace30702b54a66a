/*
 * Stateless converter, shared through INSTANCE, that returns the ViewState a ContextData holds,
 * via getTracker.
 */
package app.state;

import app.collect.Converter;

import eu.pelravex.vas.context.ContextData;

public class SessionToBriteNor implements Converter<ContextData, ViewState> {

	public static final SessionToBriteNor INSTANCE = new SessionToBriteNor();

	@Override
	public ViewState convert(ContextData from) {
		return from.getTracker();
	}
}
