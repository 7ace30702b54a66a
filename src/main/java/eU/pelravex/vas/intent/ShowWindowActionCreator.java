/*
 * Configures the base call-window creator for WindowDescriptor input by supplying three mappers.
 * One chooses the context, one builds an intent writer from the descriptor's arguments, and one
 * finds the Screen by name through the ScreenNavigator.
 */
package eu.pelravex.vas.intent;

import android.os.Bundle;

import app.collect.Converter;
import app.collect.Factory;

import com.dorrebex.android.logic.event.EventSource;

import eu.pelravex.vas.action2.BaseCallWindowActionCreator;
import eu.pelravex.vas.context.LocationAwareContext;
import eu.pelravex.vas.context.ParamSource;
import eu.pelravex.vas.extras.BundleExtrasWriter;
import eu.pelravex.vas.extras.IntentWriter;
import eu.pelravex.vas.extras.NoopWriter;
import eu.pelravex.vas.functional.ComposedFunction;
import eu.pelravex.vas.navigation.IntentArgsMapper;
import eu.pelravex.vas.navigation.Screen;
import eu.pelravex.vas.navigation.ScreenNavigator;
import eu.pelravex.vas.navigation.WindowDescriptor;

public class ShowWindowActionCreator extends BaseCallWindowActionCreator<WindowDescriptor> {

	private final ScreenNavigator screenNavigator;
	/**
	 * Descriptors marked for the current context reuse the param from paramSource, read at
	 * conversion time; all others bring their own param.
	 */
	private Converter<WindowDescriptor, LocationAwareContext> contextConverter = new Converter<WindowDescriptor, LocationAwareContext>() {
		@Override
		public LocationAwareContext convert(WindowDescriptor source) {
			if (source.isInCurrentContext()) {
				return paramSource.getParam();
			} else {
				return source.getParam();
			}
		}
	};

	/**
	 * IntentArgsMapper turns the descriptor into a Bundle first, and a null bundle gives
	 * NoopWriter, so descriptors without arguments write nothing.
	 */
	private Factory<IntentWriter, WindowDescriptor> writerFactory = ComposedFunction.compose(new Factory<IntentWriter, Bundle>() {
		@Override
		public IntentWriter create(Bundle input) {
			return input == null ? NoopWriter.INSTANCE : new BundleExtrasWriter(input);
		}
	}, IntentArgsMapper.INSTANCE);

	private WindowResolver resolver = new WindowResolver();

	public ShowWindowActionCreator(IntentFactory factory, EventSource<? extends IntentRequest> success, EventSource<? extends IntentRequest> error,
			ScreenNavigator screenNavigator, ParamSource paramSource) {
		super(factory, success, error, "SHOW_WINDOW_ACTION_CREATOR");
		this.screenNavigator = screenNavigator;
		this.paramSource = paramSource;
	}

	/**
	 * Assigned in the constructor after super returns; contextConverter reads it only when
	 * converting.
	 */
	private ParamSource paramSource;

	private class WindowResolver implements Converter<WindowDescriptor, Screen> {
		@Override
		public Screen convert(WindowDescriptor source) {
			String name = source.getKey();
			// Returns null when the navigator has no screen with that key, so the caller has to
			// handle a null Screen.
			Screen window = screenNavigator.findByName(name);
			if (window == null) new StringBuilder().append("Opening window: ").append(name).append(" requested but no such window.");
			return window;
		}
	}

	@Override
	protected Converter<? super WindowDescriptor, ? extends LocationAwareContext> createPrimaryMapper() {
		return contextConverter;
	}

	@Override
	protected Factory<? extends IntentWriter, ? super WindowDescriptor> createParamSource() {
		return writerFactory;
	}

	/**
	 * This hook hands the screen resolver to the base class.
	 */
	@Override
	protected Converter<? super WindowDescriptor, ? extends Screen> createErrorMapper() {
		return resolver;
	}
}
