/*
 * Builds view actions that bind lists of properties to views through a
 * MultiViewActionCreator.Builder. Each cell wraps a converter that selects from the list, together
 * with a consumer, in a PeekingFunction, and pairs it with a creator that renders what was
 * selected. createMultiView adds a text cell to the builder and gives the built creator the copied
 * properties of a PropertySource as its input.
 */
package eu.pelravex.vas.property;

import app.collections3.CollectionOperations;

import app.view2.ActionFactory;

import app.android.resource.WidgetIds;

import android.view.View;

import app.text10.TextBinders;

import com.dorrebex.android.toolkit.view.MultiViewActionCreator;
import com.dorrebex.android.toolkit.view.ViewActionCreator;

import eu.pelravex.vas.functional.ValueConsumer;
import eu.pelravex.vas.functional.PeekingFunction;

import app.collect.Converter;

import java.util.List;

public final class PropertyViewActions {

	private static final int DEFAULT_LAYOUT = WidgetIds.propertiesText;

	/**
	 * The consumer's type takes both the property list and the mapped value, so it sees what the
	 * mapper picked from which list.
	 */
	private static <T> PeekingFunction<List<Property2<?>>, T> createCell(final Converter<? super List<Property2<?>>, ? extends T> mapper, final ValueConsumer<? super List<Property2<?>>, ? super T> consumer) {
		return new PeekingFunction<>(mapper, consumer);
	}

	public static void addListCell(MultiViewActionCreator.Builder<List<Property2<?>>, View> builder, Converter<? super List<Property2<?>>, ? extends List<Property2<?>>> mapper,
									ViewActionCreator<? super List<Property2<?>>, ? super View> creator) {
		addCell(builder, mapper, CollectionOperations.<Property2<?>>removeAllCollector(), creator);
	}

	public static void addPropertyCell(MultiViewActionCreator.Builder<List<Property2<?>>, View> builder, Converter<? super List<Property2<?>>, ? extends Property2<?>> mapper,
									   ViewActionCreator<? super Property2<?>, ? super View> creator) {
		addCell(builder, mapper, CollectionOperations.removerCollector(), creator);
	}

	private static <T> void addCell(MultiViewActionCreator.Builder<List<Property2<?>>, View> builder, Converter<? super List<Property2<?>>, ? extends T> mapper,
									ValueConsumer<? super List<Property2<?>>, ? super T> consumer, ViewActionCreator<? super T, ? super View> creator) {
		builder.add(creator, createCell(mapper, consumer));
	}


	public static ViewActionCreator<PropertySource, View> createLabelView(Converter<? super List<Property2<?>>, ? extends CharSequence> joiner) {
		return createMultiView(new MultiViewActionCreator.Builder<>(), joiner);
	}


	public static ViewActionCreator<PropertySource, View> createMultiView(MultiViewActionCreator.Builder<List<Property2<?>>, View> listener, Converter<? super List<Property2<?>>, ? extends CharSequence> joiner) {

		ViewActionCreator view = TextBinders.textView(joiner);

		// The cell uses DEFAULT_LAYOUT and NUMERIC_FILTER, so only String and Number properties
		// reach the joiner, and each call adds one more cell to the caller's builder.
		addListCell(listener, PropertyFunctions.NUMERIC_FILTER, ActionFactory.withLayout(DEFAULT_LAYOUT, view));
		// copyProperties supplies a fresh LinkedList, so consumers that change the list leave the
		// PropertySource's own list untouched.
		return ActionFactory.withSource(listener.build(), PropertyFunctions.copyProperties());
	}
}
