/*
 * Composes two WindowActionCreator steps into one. The main param P is mapped into the first
 * step's param; the first result is paired with the saved P and mapped into the second step's
 * param; and the pair of first and second results is mapped into the final T. Errors from either
 * step are mapped to E and go straight to the listener. ChainBuilder is a fluent builder whose
 * steps run in a fixed order, each linking back to the one before. For each createAction call, the
 * param and the first result live in holders registered with the StateRegistry and are cleared
 * when the chain finishes.
 */
package eu.pelravex.vas.action2;

import app.collect.Converter;
import com.dorrebex.android.base.interfaces.ValueAction;
import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.android.lifecycle.StateSaver;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.matchers.Pair2;
import operation.binding.ResultErrorListener;
import operation.binding.ResultListener;

/**
 * <pre>
 * parameters:
 * P - main param
 * T - working result
 * E - main error
 * FirstParam, FirstResult, FirstError - base action params, result and error
 * SecondParam, SecondResult, SecondError - action to execute params, result and error
 * </pre>
 */
public class ChainedAction<P, T, E, FirstParam, FirstResult, FirstError, SecondParam, SecondResult, SecondError> implements WindowActionCreator<P, T, E> {

	/**
	 * <pre>
	 *                P             &gt;         firstParam
	 *                                    |                        |         paramHolder
	 *                                    |                        |             |
	 *  last &lt; Pair2(first, p)  			            firstResult         F(P->FirstParam)
	 *                                    |                                      |>next
	 *             S(params)      &lt;         secondParam
	 * 
	 *  F: Pair2(first, second), where first or second could be null
	 * </pre>
	 *
	 * - S doesn't get started unless both param is provided and first executed successfully
	 */
	public static class ChainBuilder {
		private StateRegistry registry;
		private String keyPrefix;

		public ChainBuilder(StateRegistry registry, String keyPrefix) {
			this.registry = registry;
			this.keyPrefix = keyPrefix;
		}

		/**
		 * Starts the fixed sequence withFirst, mapParam, mapFirstError, withSecond,
		 * mapSecondParam, mapSecondError, build. Each step object stores only its own piece plus a
		 * link to the previous step.
		 */
		public <FirstParam, FirstResult, FirstError> FirstStep<FirstParam, FirstResult, FirstError> withFirst(
				WindowActionCreator<? super FirstParam, ? extends FirstResult, ? extends FirstError> action) {
			return new FirstStep<FirstParam, FirstResult, FirstError>(registry, keyPrefix, action);
		}

		public static class FirstStep<FirstParam, FirstResult, FirstError> {
			private final StateRegistry registry;
			/**
			 * Holds the builder's keyPrefix under another name; it ends up as
			 * ChainedAction.keyPrefix.
			 */
			private final String key;
			WindowActionCreator<? super FirstParam, ? extends FirstResult, ? extends FirstError> action;

			public FirstStep(StateRegistry registry, String key,
					WindowActionCreator<? super FirstParam, ? extends FirstResult, ? extends FirstError> action) {
				this.action = action;
				this.registry = registry;
				this.key = key;
			}

			public <P> FirstParamStep<P, FirstParam, FirstResult, FirstError> mapParam(
					Converter<? super P, ? extends FirstParam> paramMapper) {
				return new FirstParamStep<P, FirstParam, FirstResult, FirstError>(this, paramMapper);
			}
		}

		public static class FirstParamStep<P, FirstParam, FirstResult, FirstError> {
			FirstStep<FirstParam, FirstResult, FirstError> firstStep;
			Converter<? super P, ? extends FirstParam> paramMapper;

			FirstParamStep(FirstStep<FirstParam, FirstResult, FirstError> firstStep,
					Converter<? super P, ? extends FirstParam> paramMapper) {
				this.firstStep = firstStep;
				this.paramMapper = paramMapper;
			}

			public <E> FirstErrorStep<P, E, FirstParam, FirstResult, FirstError> mapFirstError(
					Converter<? super FirstError, ? extends E> errorMapper) {
				return new FirstErrorStep<P, E, FirstParam, FirstResult, FirstError>(errorMapper, this);
			}
		}

		public static class FirstErrorStep<P, E, FirstParam, FirstResult, FirstError> {
			Converter<? super FirstError, ? extends E> errorMapper;
			FirstParamStep<P, FirstParam, FirstResult, FirstError> paramStep;

			public FirstErrorStep(Converter<? super FirstError, ? extends E> errorMapper,
					FirstParamStep<P, FirstParam, FirstResult, FirstError> paramStep) {
				this.errorMapper = errorMapper;
				this.paramStep = paramStep;
			}

			public <SecondParam, SecondResult, SecondError> SecondStep<P, E, FirstParam, FirstResult, FirstError, SecondParam, SecondResult, SecondError> withSecond(
					WindowActionCreator<? super SecondParam, ? extends SecondResult, ? extends SecondError> action) {
				return new SecondStep<P, E, FirstParam, FirstResult, FirstError, SecondParam, SecondResult, SecondError>(this, action);
			}
		}

		public static class SecondStep<P, E, FirstParam, FirstResult, FirstError, SecondParam, SecondResult, SecondError> {
			FirstErrorStep<P, E, FirstParam, FirstResult, FirstError> firstErrorStep;
			WindowActionCreator<? super SecondParam, ? extends SecondResult, ? extends SecondError> secondAction;

			public SecondStep(FirstErrorStep<P, E, FirstParam, FirstResult, FirstError> firstErrorStep,
					WindowActionCreator<? super SecondParam, ? extends SecondResult, ? extends SecondError> secondAction) {
				this.firstErrorStep = firstErrorStep;
				this.secondAction = secondAction;
			}

			/**
			 * secondParamMapper receives a Pair2 of the first result and the original P, in that
			 * order, so the second step's param can depend on both.
			 */
			public SecondErrorStep<P, E, FirstParam, FirstResult, FirstError, SecondParam, SecondResult, SecondError> mapSecondParam(
					Converter<? super Pair2<FirstResult, P>, ? extends SecondParam> secondParamMapper) {
				return new SecondErrorStep<P, E, FirstParam, FirstResult, FirstError, SecondParam, SecondResult, SecondError>(this,
						secondParamMapper);
			}
		}

		public static class SecondErrorStep<P, E, FirstParam, FirstResult, FirstError, SecondParam, SecondResult, SecondError> {

			Converter<? super Pair2<FirstResult, P>, ? extends SecondParam> secondParamMapper;
			SecondStep<P, E, FirstParam, FirstResult, FirstError, SecondParam, SecondResult, SecondError> secondStep;

			public SecondErrorStep(SecondStep<P, E, FirstParam, FirstResult, FirstError, SecondParam, SecondResult, SecondError> secondStep,
					Converter<? super Pair2<FirstResult, P>, ? extends SecondParam> secondParamMapper) {
				this.secondStep = secondStep;
				this.secondParamMapper = secondParamMapper;
			}

			public ResultStep<P, E, FirstParam, FirstResult, FirstError, SecondParam, SecondResult, SecondError> mapSecondError(
					Converter<? super SecondError, ? extends E> secondErrorMapper) {
				return new ResultStep<P, E, FirstParam, FirstResult, FirstError, SecondParam, SecondResult, SecondError>(this, secondErrorMapper);
			}
		}

		public static class ResultStep<P, E, FirstParam, FirstResult, FirstError, SecondParam, SecondResult, SecondError> {

			SecondErrorStep<P, E, FirstParam, FirstResult, FirstError, SecondParam, SecondResult, SecondError> secondErrorStep;
			Converter<? super SecondError, ? extends E> secondErrorMapper;

			public ResultStep(SecondErrorStep<P, E, FirstParam, FirstResult, FirstError, SecondParam, SecondResult, SecondError> secondErrorStep,
					Converter<? super SecondError, ? extends E> secondErrorMapper) {
				this.secondErrorStep = secondErrorStep;
				this.secondErrorMapper = secondErrorMapper;
			}

			public <T> WindowActionCreator<P, T, E> build(Converter<? super Pair2<FirstResult, SecondResult>, ? extends T> resultMapper) {
				// Walks back through the chain of step objects to collect every mapper, both
				// creators, the registry and the key, because no single step holds them all.
				return new ChainedAction<P, T, E, FirstParam, FirstResult, FirstError, SecondParam, SecondResult, SecondError>(
						secondErrorStep.secondStep.firstErrorStep.paramStep.firstStep.action, secondErrorStep.secondStep.secondAction,
						secondErrorStep.secondStep.firstErrorStep.errorMapper, secondErrorMapper,
						secondErrorStep.secondStep.firstErrorStep.paramStep.paramMapper, secondErrorStep.secondParamMapper, resultMapper,
						secondErrorStep.secondStep.firstErrorStep.paramStep.firstStep.registry, secondErrorStep.secondStep.firstErrorStep.paramStep.firstStep.key);
			}
		}
	}

	/**
	 * These fields are set once in the constructor. Each createAction call builds fresh holders
	 * from them, so one instance can serve several operation codes.
	 */
	private WindowActionCreator<? super FirstParam, ? extends FirstResult, ? extends FirstError> first;
	private WindowActionCreator<? super SecondParam, ? extends SecondResult, ? extends SecondError> second;
	private Converter<? super FirstError, ? extends E> firstErrorMapper;
	private Converter<? super SecondError, ? extends E> secondErrorMapper;
	private Converter<? super P, ? extends FirstParam> firstParamMapper;
	private Converter<? super Pair2<FirstResult, P>, ? extends SecondParam> secondParamMapper;
	private Converter<? super Pair2<FirstResult, SecondResult>, ? extends T> resultMapper;
	private StateRegistry registry;
	private String keyPrefix;

	public ChainedAction(
			WindowActionCreator<? super FirstParam, ? extends FirstResult, ? extends FirstError> first,
			WindowActionCreator<? super SecondParam, ? extends SecondResult, ? extends SecondError> second,
			Converter<? super FirstError, ? extends E> firstErrorMapper,
			Converter<? super SecondError, ? extends E> secondErrorMapper,
			Converter<? super P, ? extends FirstParam> firstParamMapper,
			Converter<? super Pair2<FirstResult, P>, ? extends SecondParam> secondParamMapper,
			Converter<? super Pair2<FirstResult, SecondResult>, ? extends T> resultMapper,
			StateRegistry registry, String keyPrefix) {
		this.first = first;
		this.second = second;
		this.firstErrorMapper = firstErrorMapper;
		this.secondErrorMapper = secondErrorMapper;
		this.firstParamMapper = firstParamMapper;
		this.secondParamMapper = secondParamMapper;
		this.resultMapper = resultMapper;
		this.registry = registry;
		this.keyPrefix = keyPrefix;
	}

	@Override
	public ValueAction<? super P> createAction(final ResultErrorListener<? super T, ? super E> listener, final int operationCode) {
		// The holders start with null next targets because the actions they feed are created below
		// from callbacks that need these same holders.
		final FirstResultHolder<FirstResult> firstResult = new FirstResultHolder<FirstResult>(null);
		// Each key combines a fixed label, keyPrefix and operationCode. For example, keyPrefix
		// "loc" with code 7 gives "FirstResultCallbackloc7" and "MainActionloc7", so each
		// keyPrefix and code pair gets its own registry entries.
		registry.register("FirstResultCallback" + keyPrefix + operationCode, firstResult);
		final ParamHolder paramHolder = new ParamHolder(null);
		registry.register("MainAction" + keyPrefix + operationCode, paramHolder);
		// This final callback clears both holders before notifying listener. The second step's
		// success and every error path end here.
		final ResultErrorListener<T, E> callback = createCallback(listener, firstResult, paramHolder);
		final ChainedAction<P, T, E, FirstParam, FirstResult, FirstError, SecondParam, SecondResult, SecondError> self = this;
		// The second step's result is combined with the stored first result through
		// combineFirstResult, and its error is converted by secondErrorMapper and sent to
		// callback.
		ResultErrorListener<SecondResult, SecondError> secondCallback = new MappedResultCallback<SecondResult, SecondError, T, E>(callback,
				value -> self.combineFirstResult(firstResult, value), callback, secondErrorMapper);
		// firstResult forwards each first result here, where it is paired with the P stored in
		// paramHolder and converted to SecondParam for the second action.
		firstResult.next = ActionCallbacks.mapped(
				second.createAction(secondCallback, operationCode), value -> self.combineSecondParam(paramHolder, value));
		// First-step results pass unchanged (identity) into firstResult, while first-step errors
		// are mapped to E and sent straight to callback, so the second step does not start after a
		// first-step error.
		ResultErrorListener<FirstResult, FirstError> firstCallback = new MappedResultCallback<FirstResult, FirstError, FirstResult, E>(firstResult,
				Functions.identity(), callback, firstErrorMapper);
		// paramHolder is the returned entry point: executing it stores P and starts the first
		// action.
		paramHolder.next = first.createAction(firstCallback, operationCode);
		return paramHolder;
	}

	/**
	 * Entry point of the chain, and saver of the main param for the registry.
	 */
	private class ParamHolder implements ValueAction<P>, StateSaver<P> {
		private P value;
		private ValueAction<? super FirstParam> next;

		public ParamHolder(ValueAction<? super FirstParam> next) {
			this.next = next;
		}

		@Override
		public void execute(P value) {
			// The param is stored before next runs, because combineSecondParam needs it if the
			// first step answers within this same call.
			this.value = value;
			next.execute(firstParamMapper.convert(value));
		}

		@Override
		public void onRestoreInstanceState(P value) {
			// Restoring only sets the saved param; it does not rerun the first step.
			this.value = value;
		}

		@Override
		public P onSaveInstanceState() {
			return value;
		}
	}

	/**
	 * Receives the first step's result, keeps it for state saving and for combineFirstResult, and
	 * forwards it toward the second step.
	 */
	private static final class FirstResultHolder<FirstResult> implements ResultListener<FirstResult>, StateSaver<FirstResult> {
		private FirstResult value;
		private ValueAction<? super FirstResult> next;

		private FirstResultHolder(ValueAction<? super FirstResult> next) {
			this.next = next;
		}

		@Override
		public void onRestoreInstanceState(FirstResult value) {
			this.value = value;
		}

		@Override
		public void onResult(FirstResult value) {
			// The result is stored before forwarding, because the second step may finish inside
			// next.execute and combineFirstResult then reads this field.
			this.value = value;
			next.execute(value);
		}

		@Override
		public FirstResult onSaveInstanceState() {
			return value;
		}
	}

	private ResultErrorListener<T, E> createCallback(
			final ResultErrorListener<? super T, ? super E> listener,
			final FirstResultHolder<FirstResult> firstResult, final ParamHolder paramHolder) {
		return new ResultErrorListener<T, E>() {
			@Override
			public void onError(E value) {
				// Clearing both holders means a finished or failed chain leaves nothing behind: a
				// later save returns null for both values.
				firstResult.value = null;
				paramHolder.value = null;
				listener.onError(value);

			}

			@Override
			public void onResult(T value) {
				firstResult.value = null;
				paramHolder.value = null;
				listener.onResult(value);
			}
		};
	}

	private T combineFirstResult(FirstResultHolder<FirstResult> firstResult,
			SecondResult value) {
		// For example, first result A and second result B give resultMapper.convert(Pair2(A, B)).
		// A is read from the holder, so after a restore it is the restored value.
		return resultMapper.convert(new Pair2<FirstResult, SecondResult>(firstResult.value, value));
	}

	private SecondParam combineSecondParam(ParamHolder paramHolder, FirstResult value) {
		// The pair puts the first result first and the main param second. If paramHolder was
		// cleared or never set, the pair carries null for P.
		return secondParamMapper.convert(new Pair2<FirstResult, P>(value, paramHolder.value));
	}
}
