/*
 * Wraps one value in a new single-element array whose component type is the value's runtime class,
 * served through one shared, unchecked-cast instance.
 */
package eu.pelravex.vas.functional;

import app.collect.Converter;

import java.lang.reflect.Array;

 class ArrayWrapFunction<T> implements Converter<T, T[]> {

	private static final ArrayWrapFunction INSTANCE = new ArrayWrapFunction();

	public static <T1> ArrayWrapFunction<T1> instance() {
		return (ArrayWrapFunction<T1>) INSTANCE;
	}

	@Override
	public T[] convert(T input) {
		// The component type comes from input.getClass(), so a String yields a String[] of length
		// 1, and a null input throws NullPointerException here.
		T[] results = (T[]) Array.newInstance(input.getClass(), 1);
		results[0] = input;
		return results;
	}
}
