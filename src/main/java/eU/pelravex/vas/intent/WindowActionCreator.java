/*
 * Starts a parameter's screen with a LocationAwareContext payload taken from the parameter. It
 * mirrors IntentActionCreator but calls withPayload instead of withTarget. It is a different type
 * from the eu.pelravex.vas.action2.WindowActionCreator interface used elsewhere.
 */
package eu.pelravex.vas.intent;

import app.collect.Converter;
import app.collect.Factory;

import com.dorrebex.android.base.interfaces.ValueAction;

import eu.pelravex.vas.context.LocationAwareContext;
import eu.pelravex.vas.extras.IntentWriter;
import eu.pelravex.vas.functional.ConstantValue;
import eu.pelravex.vas.intent.IntentFactory.IntentBuilder;
import eu.pelravex.vas.intent.IntentFactory.Launcher;
import eu.pelravex.vas.navigation.Screen;

public class WindowActionCreator<P> extends BaseActionCreator<P> implements ValueAction<P> {

	private Converter<? super P, ? extends LocationAwareContext> contextConverter;

	public WindowActionCreator(IntentFactory factory, Factory<? extends IntentWriter, ? super P> src,
			Converter<? super P, ? extends LocationAwareContext> contextConverter, Converter<? super P, ? extends Screen> converter) {
		super(factory, src, converter);
		this.contextConverter = contextConverter;
	}
	
	public WindowActionCreator(IntentFactory factory, Factory<? extends IntentWriter, ? super P> src, Converter<? super P, ? extends LocationAwareContext> contextConverter,
			Screen window) {
		// ConstantValue maps every parameter to the one given window.
		this(factory, src, contextConverter, new ConstantValue<Screen>(window));
	}

	@Override
	protected Launcher createAction(IntentBuilder builder, P param) {
		// The payload is converted per launch, after the builder already has this parameter's
		// screen and writer.
		return builder.withPayload(contextConverter.convert(param));
	}

	@Override
	public void execute(P param) {
		launch(param);
	}
}
