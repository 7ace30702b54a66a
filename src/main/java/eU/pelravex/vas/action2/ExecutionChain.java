/*
 * Builds ValueAction pipelines in a fluent style. An ExecutionChain wraps the action at the end of
 * the pipeline, and static factories create one from listeners, setters or event propagators. map,
 * filter and the constant helpers each return a new chain whose action first converts or tests the
 * value and then feeds the wrapped action. ExecutionChainStart and ConditionalExecutor build a
 * branch that runs one action when a filter accepts the value and another action otherwise.
 */
package eu.pelravex.vas.action2;

import operation.binding.ErrorListener;
import operation.binding.ResultListener;

import app.collect.Converter;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.base.interfaces.ValueGetter;
import com.dorrebex.android.base.interfaces.ValueSetter;
import com.dorrebex.android.base.interfaces.VoidAction;
import com.dorrebex.android.logic.event.EventFilter;
import com.dorrebex.android.logic.event.EventPropagator;

import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.functional.Optional;

public class ExecutionChain<N> implements ValueAction<N> {
    private ValueAction<? super N> next;

    public ExecutionChain(ValueAction<? super N> next) {
        this.next = next;
    }

    public static <T> ExecutionChain.ExecutionChainStart<T> fromHandler(EventFilter<? super T> action) {
        return new ExecutionChain.ExecutionChainStart<>(action);
    }

    public static <E> ExecutionChain<E> fromErrorHandler(ErrorListener<? super E> errorCallback) {
        return wrap(ActionCallbacks.fromConsumer(errorCallback));
    }

    public static <T> ExecutionChain<T> fromCallback(ResultListener<? super T> callback) {
        return wrap(ActionCallbacks.fromCallback(callback));
    }

    public static <P> ExecutionChain<P> wrap(ValueAction<? super P> action) {
        return new ExecutionChain<>(action);
    }

    /**
     * Each incoming value is converted with Functions.optionOf before the setter sees it, so the
     * setter receives an Optional around the value.
     */
    public static <T> ExecutionChain<T> fromVerified(ValueSetter<? super Optional<T>> action) {
        return fromValue(action).map(Functions.optionOf());
    }

    public static <P> ExecutionChain<P> fromEventListener(EventPropagator<? super P> action) {
        return wrap(ActionCallbacks.fromEvent(action));
    }

    @SafeVarargs
    public static <P> ExecutionChain<P> all(ValueAction<? super P>... actions) {
        return new ExecutionChain<P>(ActionCallbacks.combine(actions));
    }

    public static <T> ExecutionChain<T> fromValue(ValueSetter<? super T> action) {
        return wrap(ActionCallbacks.fromSetter(action));
    }

    /**
     * Chains grow backwards: the new chain accepts P, converts it with the mapper and passes the
     * result to this chain's target, leaving this chain unchanged.
     */
    public <P> ExecutionChain<P> map(Converter<? super P, ? extends N> mapper) {
        return wrap(ActionCallbacks.mapped(next, mapper));
    }

    @Override
    public void execute(N param) {
        this.next.execute(param);
    }

    public <P> ExecutionChain<P> mapFrom(ValueGetter<? extends N> getter) {
        return this.map(Functions.valueFunction(getter));
    }

    /**
     * The incoming value is ignored and the fixed value is passed on; for example,
     * fromValue(setter).withValue(5) sets 5 on every execution, whatever it receives.
     */
    public <P> ExecutionChain<P> withValue(N result) {
        return this.map(Functions.constant(result));
    }

    public <P> ExecutionChain<P> mapTo(Converter<? super P, ? extends N> mapper) {
        return this.map(mapper);
    }

    /**
     * Values rejected by the matcher are dropped by FilteredExecutor; accepted ones reach the same
     * target, so the type stays N.
     */
    public ExecutionChain<N> filter(EventFilter<? super N> matcher) {
        return wrap(FilteredExecutor.of(matcher, next));
    }

    public <P> ExecutionChain<P> withConstant(N value) {
        return withValue(value);
    }

    public static class ExecutionChainStart<T> {
        private EventFilter<? super T> matcher;

        public ExecutionChainStart(EventFilter<? super T> matcher) {
            this.matcher = matcher;
        }

        public ExecutionChain.ConditionalExecutor<T> thenCall(VoidAction successor) {
            return this.then(ActionCallbacks.fromRunnable(successor));
        }

        public ExecutionChain.ConditionalExecutor<T> then(ValueAction<? super T> successor) {
            return new ExecutionChain.ConditionalExecutor<>(this.matcher, successor);
        }
    }

    public static class ConditionalExecutor<T> implements ValueAction<T> {
        private EventFilter<? super T> matcher;
        private ValueAction<? super T> executor;
        /**
         * Starts as ValueAction.NO_OP, so without orElse or elseCall a rejected value does
         * nothing.
         */
        private ValueAction<? super T> elseExecutor;

        public ConditionalExecutor(EventFilter<? super T> matcher, ValueAction<? super T> executor) {
            this.elseExecutor = ValueAction.NO_OP;
            this.matcher = matcher;
            this.executor = executor;
        }

        public ValueAction<T> elseCall(VoidAction successor) {
            return this.orElse(ActionCallbacks.fromRunnable(successor));
        }

        /**
         * Replaces the else branch on this same instance and returns it, so a second call keeps
         * only the last action.
         */
        public ValueAction<T> orElse(ValueAction<? super T> elseExecutor) {
            this.elseExecutor = elseExecutor;
            return this;
        }

        @Override
        public void execute(T param) {
            // The branching action is rebuilt from the current fields on each execution, so an
            // orElse set after this executor was handed out still takes effect.
            ActionCallbacks.connectBoth(this.matcher, this.executor, this.elseExecutor).execute(param);
        }
    }
}
