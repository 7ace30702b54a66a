/*
 * Builds two-argument functions of type TriFunction: a long sum, a Pair2 builder, and two lifts.
 * The first lift wraps a function's result in Optional, and the second applies a function to the
 * contents of two Optionals. Each method returns a new anonymous TriFunction that keeps the
 * function it was given.
 */
package eu.pelravex.vas.functional;

import app.collect.Converter;

import eu.pelravex.vas.matchers.Pair2;

public final class LiftingOps {

	public static TriFunction<Long, Number, Number> sumLongs() {
		return new TriFunction<Long, Number, Number>() {
			@Override
			public Long apply(Number left, Number right) {
				// Both numbers are cut to long before adding, so 2.9 and 3.5 give 2 + 3 = 5. A
				// null argument throws NullPointerException.
				return left.longValue() + right.longValue();
			}
		};
	}

	public static <Result, V1, V2> TriFunction<Optional<Result>, V1, V2> liftBinary(final TriFunction<? extends Result, ? super V1, ? super V2> ops) {
		return new TriFunction<Optional<Result>, V1, V2>() {
			@Override
			public Optional<Result> apply(V1 left, V2 right) {
				return Optional.<Result>ofNullable(ops.apply(left, right));
			}
		};
	}

	public static <Result, V1, V2> TriFunction<Optional<Result>, Optional<V1>, Optional<V2>> liftBinaryLists(final TriFunction<? extends Result, ? super V1, ? super V2> ops) {
		return new TriFunction<Optional<Result>, Optional<V1>, Optional<V2>>() {
			@Override
			public Optional<Result> apply(Optional<V1> left, final Optional<V2> right) {

				// right.map is nested inside left.flatMap, so ops receives both unwrapped values.
				// right is declared final so the inner anonymous converter can capture it.
				return left.flatMap(new Converter<V1, Optional<Result>>() {
					@Override
					public Optional<Result> convert(final V1 input) {
						return right.map(new Converter<V2, Result>() {
							@Override
							public Result convert(V2 rightInput) {
								return ops.apply(input, rightInput);
							}
						});
					}
				});
			}
		};
	}

	public static <V1, V2> TriFunction<Pair2<V1, V2>, V1, V2> pairFactory() {
		return new TriFunction<Pair2<V1, V2>, V1, V2>() {
			@Override
			public Pair2<V1, V2> apply(V1 left, V2 right) {
				return new Pair2<V1, V2>(left, right);
			}
		};
	}
}
