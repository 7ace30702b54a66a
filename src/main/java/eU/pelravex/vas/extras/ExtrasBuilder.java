/*
 * Builds, for a given input object, a single IntentWriter made from an ordered list of writer
 * factories. Each add method wraps its argument as a factory on T and appends it to a WriterList,
 * so create runs every factory against the same input, in the order they were added.
 */
package eu.pelravex.vas.extras;

import app.intent.callers.DataUriSetter;

import eu.pelravex.vas.functional.ComposedFunction;
import eu.pelravex.vas.functional.ConstantValue;
import eu.pelravex.vas.navigation.ActionModifier;

import app.collect.Converter;
import app.collect.Factory;

public class ExtrasBuilder<T> implements Factory<IntentWriter, T> {

	/**
	 * Factories run in insertion order on every create call.
	 */
	private WriterList<T> builder = new WriterList<>();

	private static IntentWriter createNamedStringWriter(String key, Converter converter, Object itemToModify) {
		// The converter runs at creation time, so each create call reads the input's current
		// state.
		return new StringExtra(key, (String) converter.convert(itemToModify));
	}

	@Override
	public IntentWriter create(T itemToModify) {
		return builder.create(itemToModify);
	}

	public ExtrasBuilder<T> add(Factory<? extends IntentWriter, ? super T> writer) {
		builder.add(writer);
		return this;
	}

	public <To> ExtrasBuilder<T> addMapped(Factory<? extends IntentWriter, ? super To> writer, Converter<? super T, ? extends To> converter) {
		// Runs the converter first and hands its result to the writer factory.
		return add(new ComposedFunction<>(converter, writer));
	}

	public ExtrasBuilder<T> addWriter(IntentWriter writer) {
		// Returns the same writer instance for every input.
		return add(ConstantValue.<IntentWriter>of(writer));
	}

	public ExtrasBuilder<T> addConstant(String value) {
		add(ConstantValue.<IntentWriter>of(new ActionModifier(value)));
		return this;
	}

	public ExtrasBuilder<T> addStringField(final String key, final Converter<? super T, ? extends String> converter) {
		return add(new Factory<IntentWriter, T>() {
			@Override
			public IntentWriter create(T itemToModify) {
				// Creates a new StringExtra for each input object, using the key captured when the
				// field was added.
				return createNamedStringWriter(key, converter, itemToModify);
			}
		});
	}

	private static IntentWriter createStringOrNull(Converter converter, Object itemToModify) {
		return new DataUriSetter((String) converter.convert(itemToModify));
	}

	public ExtrasBuilder<T> addStringValue(final Converter<? super T, ? extends String> converter) {
		add(new Factory<IntentWriter, T>() {
			@Override
			public IntentWriter create(T itemToModify) {
				// Unlike addStringField, no key is used: the converted string goes to
				// DataUriSetter.
				return createStringOrNull(converter, itemToModify);
			}
		});
		return this;
	}
}
