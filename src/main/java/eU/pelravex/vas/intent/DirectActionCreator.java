/*
 * Launches a parameter's screen with the intent builder's current state, adding no target or
 * payload taken from the parameter.
 */
package eu.pelravex.vas.intent;

import app.collect.Converter;
import app.collect.Factory;

import eu.pelravex.vas.extras.IntentWriter;
import eu.pelravex.vas.intent.IntentFactory.IntentBuilder;
import eu.pelravex.vas.intent.IntentFactory.Launcher;
import eu.pelravex.vas.navigation.Screen;

public class DirectActionCreator<P> extends BaseActionCreator<P> {

	public DirectActionCreator(IntentFactory factory, Factory<? extends IntentWriter, ? super P> src, Converter<? super P, ? extends Screen> converter) {
		super(factory, src, converter);
	}

	@Override
	protected Launcher createAction(IntentBuilder builder, P param) {
		// The parameter is not read here, because it has already shaped the screen and writer in
		// launch.
		return builder.withCurrentState();
	}

}
