/*
 * Builds a new LocationAwareContext on every getParam call. It combines the helper's current
 * session, current location, and the long value and user id that the helper's providers derive
 * from that session.
 */
package eu.pelravex.vas.impl;

import eu.pelravex.vas.context.AppContext;
import eu.pelravex.vas.context.LocatedContext;
import eu.pelravex.vas.context.LocationAwareContext;
import eu.pelravex.vas.context.ParamSource;

/**
 * Provider that creates application context using given helper
 */
class ModelProvider implements ParamSource{

	private final BaseAppComponentHelper context;
	
	public ModelProvider(BaseAppComponentHelper context) {
		this.context = context;
	}
	@Override
	public LocationAwareContext getParam() {
		// Read once so the long value and user id are both derived from the same session object.
		AppContext currentSession = context.getCurrentSession();
		return new LocatedContext(currentSession,context.getLocationProvider().getLocation(),
				context.getLongProvider().invoke(currentSession) ,
				context.getUserIdProvider().invoke(currentSession));
	}
}
