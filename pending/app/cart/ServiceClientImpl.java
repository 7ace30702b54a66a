/*
 * Builds ValueAction handlers that turn an input into an EventHit and propagate it on the result
 * events channel. Every factory ends in buildHandler, which maps the input through a
 * CardContentRenderer made of three string converters and a consumer. The convenience methods fill
 * in fixed values: createInCategory fixes the first converter to "valsaRex", and createFor and
 * createList use a constant "Acme" for the third. createWithSource derives the first and third
 * converters from the session. The list variants also set a custom metric from each item's
 * position.
 */
package app.cart;

import app.collect.Converter;
import eu.pelravex.vas.app.context.AppSettings;
import app.view2.NoOpViewFiller;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.base.interfaces.VoidAction;
import com.dorrebex.android.logic.event.EventPropagator;

import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.action2.ExecutionChain;
import eu.pelravex.vas.analytics.EventHit;
import eu.pelravex.vas.context.ContextData;
import eu.pelravex.vas.fragment.Combinators;
import eu.pelravex.vas.functional.ChainedFunction;
import eu.pelravex.vas.functional.Consumers;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.functional.PairConsumer;

import ui.adapter3.PositionedItem;

public class ServiceClientImpl implements ServiceClient {

	private final ContextData session;
    private final AppSettings config;
    private final EventPropagator<EventHit> resultEvents;

    public ServiceClientImpl(ContextData session, AppSettings config, EventPropagator<EventHit> resultEvents) {
        super();
        this.session = session;
        this.config = config;
        this.resultEvents = resultEvents;
    }

    @Override
    public <T> ValueAction<T> createRequest(String service) {
        // Delegates to createFor, so the hit gets origin "valsaRex", the service as subject and
        // "Acme" as action.
        return createFor(service, NoOpViewFiller.<T>getInstance());
    }

    private ContextData getSession() {
        return session;
    }

    /**
     * Pairs CartActions.fromBuilder, which turns the wrapped item's position into a custom metric
     * through ActionExecutor.metricOf, with the caller's consumers. Those consumers are merged and
     * applied to the input after it is mapped through Combinators.builder.
     */
    private static <T>PairConsumer<PositionedItem<T>, EventHit> compose(PairConsumer<? super T, ? super EventHit>[] consumers) {
        return Consumers.combineBiConsumers(CartActions.<T>fromBuilder(), Consumers.mapInput(Consumers.combineBiConsumers(consumers), Combinators.<T>builder()));
    }

	/**
	 * Applies the chained function to the request to get a Converter, then converts the session
	 * with it. Both casts must hold, or a ClassCastException is thrown when the handler runs.
	 */
	private String resolveCustomerId(final ChainedFunction accountId, final Object request) {
		return (String) ((Converter) accountId.convert(request)).convert(getSession());
	}

	/**
	 * The input is ignored, so the id always comes from the session's context id.
	 */
	private String resolveUserId(final Object input) {
		return getSession().getContextId();
	}

    /**
     * Each input is mapped to an EventHit by the builder, and the result reaches resultEvents
     * through the execution chain.
     */
    private <T> ValueAction<T> buildHandler(Converter<? super T, ? extends EventHit> builder) {
        return ExecutionChain.fromEventListener(resultEvents).map(builder);
    }

    public <T> ValueAction<T> createWith(Converter<? super T, ? extends String> origin, Converter<? super T, ? extends String> subject, Converter<? super T, ? extends String> action, PairConsumer<? super T, ? super EventHit> consumers) {
        return buildHandler(new CardContentRenderer<T>(origin, subject, action, consumers));
    }

	@Override
    public <T> ValueAction<T> createByName(final Converter<? super T, ? extends String> serviceName) {
        return createWithSource(serviceName, NoOpViewFiller.<T>getInstance());
	}

    @Override
    @SafeVarargs
    public final <T>ValueAction<PositionedItem<T>> createList(String name, PairConsumer<? super T, ? super EventHit>... consumers) {
        return createListFor(name, Functions.constant("Acme"), consumers);
    }

    @Override
    @SafeVarargs
    public final <T> ValueAction<T> createAction(String name, PairConsumer<? super T, ? super EventHit>... consumers) {
        // Merges all consumers into one, then goes through createNamed and createWithSource. The
        // hit's subject is the given name, its origin is the customer id resolved from the
        // session, and its action is the session context id.
        return createNamed(name, Consumers.combineBiConsumers(consumers));
    }

    @Override
    @SafeVarargs
    public final <T>ValueAction<PositionedItem<T>> createListFor(final String name, final Converter<? super T, ? extends String> serviceName, PairConsumer<? super T, ? super EventHit>... consumers) {
        // Example: createListFor("Cart", f, c) gives origin "valsaRex", subject "Cart", and an
        // action converter built from f by Combinators.mapping.
        return createInCategory(name, Combinators.mapping(serviceName), compose(consumers));
    }

    @Override
    public <T> ValueAction<T> createFor(final String name, final PairConsumer<? super T, ? super EventHit> consumer) {
        return createInCategory(name, Functions.constant("Acme"), consumer);
    }

    @Override
    public <T> ValueAction<T> createNamed(final String name, final PairConsumer<? super T, ? super EventHit> consumer) {
        return createWithSource(Functions.constant(name), consumer);
    }

    public <T> ValueAction<T> createWithSource(final Converter<? super T, ? extends String> serviceName,
                                               final PairConsumer<? super T, ? super EventHit> provider) {
        // Built once per handler. The chain ignores its input, passes the session to the config's
        // settings function, and must yield a Converter that resolveCustomerId then applies to the
        // session.
        final ChainedFunction currentSession = Functions.wrap(Functions.constant(getSession())).andThen(config.getSettingsFunction());
        return buildHandler(new CardContentRenderer<T>(new Converter<T, String>() {

            @Override
            public String convert(T input) {
                return resolveCustomerId(currentSession, input);
            }
        }, serviceName, new Converter<T, String>() {

            @Override
            public String convert(T input) {
                return resolveUserId(input);
            }
        }, provider));
    }

	public <T> ValueAction<T> createInCategory(String category, Converter<? super T, ? extends String> serviceName, PairConsumer<? super T, ? super EventHit> service) {
        // Example: createInCategory("X", f, c) becomes origin "valsaRex", subject "X" and action
        // f.
        return createInScope("valsaRex", category, serviceName, service);
	}

	/**
	 * The first argument becomes the origin constant and the second the subject constant; the
	 * converter supplies the action string.
	 */
	public <T> ValueAction<T> createInScope(String category, String targetPage, Converter<? super T, ? extends String> serviceName, PairConsumer<? super T, ? super EventHit> service) {
        return createWith(Functions.constant(category), Functions.constant(targetPage), serviceName, service);
	}

    @Override
    public VoidAction send(String request) {
        // The request string becomes the subject, while origin and action come from the session.
        // ActionCallbacks.emptyAction adapts that handler to a VoidAction.
        return ActionCallbacks.emptyAction(createByName(Functions.constant(request)));
    }
}
