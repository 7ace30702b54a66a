/*
 * Action that starts a parameter's screen through DirectActionCreator, so the intent builder keeps
 * its current state and only the Screen converter and writer factory read the parameter.
 */
package eu.pelravex.vas.intent;

import app.collect.Converter;
import app.collect.Factory;

import com.dorrebex.android.base.interfaces.ValueAction;

import eu.pelravex.vas.extras.IntentWriter;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.navigation.Screen;

/**
 * An action factory that writes an input object into the intent and launches the target screen.
 */
public class IntentWindowActionCreator<IntentParam> extends DirectActionCreator<IntentParam> implements ValueAction<IntentParam> {

	public IntentWindowActionCreator(IntentFactory factory, Factory<? extends IntentWriter, ? super IntentParam> src,
			Converter<? super IntentParam, ? extends Screen> converter) {
		super(factory, src, converter);
	}

	public IntentWindowActionCreator(IntentFactory factory, Factory<? extends IntentWriter, ? super IntentParam> src, Screen screen) {
		// Functions.constant makes every parameter resolve to the same screen.
		this(factory, src, Functions.constant(screen));
	}

	@Override
	public void execute(IntentParam param) {
		launch(param);
	}

}
