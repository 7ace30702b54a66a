/*
 * Base for actions that turn a parameter into a started intent. launch maps the parameter to a
 * target Screen and an IntentWriter and asks the IntentFactory for a builder holding both. The
 * subclass then picks the Launcher in createAction, and launch starts it with the cache and calls
 * it at once.
 */
package eu.pelravex.vas.intent;

import app.collect.Converter;
import app.collect.Factory;

import eu.pelravex.vas.extras.IntentWriter;
import eu.pelravex.vas.intent.IntentFactory.IntentBuilder;
import eu.pelravex.vas.intent.IntentFactory.Launcher;
import eu.pelravex.vas.navigation.Screen;

public abstract class BaseActionCreator<P> {

	private IntentFactory factory;
	private Factory<? extends IntentWriter, ? super P> writerFactory;
	private Converter<? super P, ? extends Screen> converter;

	protected BaseActionCreator(IntentFactory factory, Factory<? extends IntentWriter, ? super P> src, Converter<? super P, ? extends Screen> converter) {
		this.factory = factory;
		this.writerFactory = src;
		this.converter = converter;
	}

	protected abstract Launcher createAction(IntentBuilder builder, P param);

	protected void launch(P param) {
		createAction(factory.newBuilderWithSource(converter.convert(param), writerFactory.create(param)), param).startWithCache().call();
	}

}
