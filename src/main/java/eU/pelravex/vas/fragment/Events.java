/*
 * Builds a conditional Converter in steps. from() takes the EventFilter, bind() or constant() sets
 * the converter for the filtered branch, and then() or constant() adds the fallback. Only that
 * last step returns a Converter; the builder objects merely hold the pieces.
 */
package eu.pelravex.vas.fragment;

import com.dorrebex.android.logic.event.EventFilter;

import app.collect.Converter;

import eu.pelravex.vas.functional.Functions;

public final class Events {

    public static <From> EventBuilder<From> from(EventFilter<? super From> handler){
        return new EventBuilder<>(handler);
    }

    public static class EventBuilder<From>{

        private final EventFilter<? super From> handler;

        public EventBuilder(EventFilter<? super From> handler) {
            this.handler = handler;
        }

        public <To> BoundEventHandler<From,To> bind(Converter<? super From, ? extends To> mapper){
            return new BoundEventHandler<>(handler,mapper);
        }

        public <To> BoundEventHandler<From,To> constant(To value){
            return bind(Functions.constant(value));
        }

    }

    public static class BoundEventHandler<From,To>{

        private final EventFilter<? super From> handler;
        private final Converter<? super From, ? extends To> mapper;

        public BoundEventHandler(EventFilter<? super From> handler, Converter<? super From, ? extends To> mapper) {
            this.handler = handler;
            this.mapper = mapper;
        }

        public Converter<From,To> then(Converter<? super From,? extends To> fallback){
            // The filter, the bound mapper and the fallback go to Functions.ifThenElse in that
            // order, and it chooses which converter runs for each input.
            return Functions.ifThenElse(handler,mapper,fallback);
        }

        public Converter<From,To> constant(To value){
            return then(Functions.constant(value));
        }

    }

}
