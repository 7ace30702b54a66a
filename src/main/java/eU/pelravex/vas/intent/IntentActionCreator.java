/*
 * Starts a parameter's screen with a target AppContext taken from the parameter. execute just runs
 * the inherited launch, so one parameter feeds the Screen converter, the writer factory and
 * contextConverter in a single start.
 */
package eu.pelravex.vas.intent;

import app.collect.Converter;
import app.collect.Factory;

import com.dorrebex.android.base.interfaces.ValueAction;

import eu.pelravex.vas.context.AppContext;
import eu.pelravex.vas.extras.IntentWriter;
import eu.pelravex.vas.functional.ConstantValue;
import eu.pelravex.vas.intent.IntentFactory.IntentBuilder;
import eu.pelravex.vas.intent.IntentFactory.Launcher;
import eu.pelravex.vas.navigation.Screen;

public class IntentActionCreator<P> extends BaseActionCreator<P> implements ValueAction<P> {

	private Converter<? super P, ? extends AppContext> contextConverter;

	public IntentActionCreator(IntentFactory factory, Factory<? extends IntentWriter, ? super P> src,
			Converter<? super P, ? extends AppContext> contextConverter, Converter<? super P, ? extends Screen> converter) {
		super(factory, src, converter);
		this.contextConverter = contextConverter;
	}

	public IntentActionCreator(IntentFactory factory, Factory<? extends IntentWriter, ? super P> src, Converter<? super P, ? extends AppContext> contextConverter,
			Screen window) {
		// ConstantValue makes every parameter map to this same Screen.
		this(factory, src, contextConverter, new ConstantValue<Screen>(window));
	}

	@Override
	protected Launcher createAction(IntentBuilder builder, P param) {
		// Called once per launch, after the builder already holds the screen and writer for this
		// parameter.
		return builder.withTarget(contextConverter.convert(param));
	}

	@Override
	public void execute(P param) {
		launch(param);
	}

}
