/*
 * Builds and caches the objects that carry service operations over HTTP with Retrofit, and routes
 * each operation to one of two executors. An operation that passes the cart keyword filter runs
 * with the cart parameters, and any other runs with the default parameters. Executors fetch
 * Retrofit services through a per-class cache. Each service is wrapped in a dynamic proxy whose
 * CachingInvocationHandler gets the merge strategies and the config factory. The Retrofit instance
 * and the operation resolver are both built lazily on first use, so VasContext must be configured
 * before the first service or operation is requested.
 */
package app.operations;

import app.collect.Converter;
import app.collect.Factory;
import app.collect.LoadingCache;
import app.collect.MapKeyValueStore;
import cache.ObjectCache;
import app.json.JsonSupport;
import app.predicate.ParcelCopier;

import javax.inject.Provider;

import com.dorrebex.android.logic.event.EventFilter;
import com.dorrebex.android.toolkit.Match;

import eu.pelravex.operations.network.NetworkResult;
import eu.pelravex.operations.network.NetworkResultImpl;
import eu.pelravex.vas.cache.CachingInvocationHandler;
import eu.pelravex.vas.entity.ActionType;
import eu.pelravex.vas.entity.ListContentNames;
import eu.pelravex.vas.entity.QueryResponse;
import eu.pelravex.vas.entity.ScreenType2;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.functional.LazyValue;
import eu.pelravex.vas.functional.StrategyFunction;
import eu.pelravex.vas.impl.VasContext;
import eu.pelravex.vas.mcommerceapi.operations.HttpStatusException;
import eu.pelravex.vas.paging.ItemHolder;
import eu.pelravex.vas.paging.Merger;
import eu.pelravex.vas.paging.PageMerger;
import eu.pelravex.vas.paging.ReplacingMerger;
import eu.pelravex.vas.query.AsyncCallAdapterFactory;
import eu.pelravex.vas.query.KeywordFilter;
import eu.pelravex.vas.query.QueryCache;
import eu.pelravex.vas.query.RequestRegistry;
import eu.pelravex.vas.query.ResultFactory;
import eu.pelravex.vas.query.SelectingResolver;
import eu.pelravex.vas.query.ServiceCallFactory;
import eu.pelravex.vas.query.ServiceOperation;
import eu.pelravex.vas.query.ServiceRequest;
import eu.pelravex.vas.util.ServiceLocator;

import java.lang.reflect.Proxy;
import java.util.Arrays;

import params.BaseParams;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class OperationFactories {

	/**
	 * Six screen and action names mark an operation as cart-related, which makes it use
	 * cartHandler instead of defaultHandler.
	 */
	private static final KeywordFilter cartEventFilter =
		new KeywordFilter(Arrays.asList(
        ScreenType2.Cart.getName(),
        ScreenType2.SimplifiedCart.getName(),
        ScreenType2.CartSummary.getName(),
        ActionType.UPDATE_CART.getName(),
        ActionType.CLEAR_CART.getName(),
        ActionType.PLACE_ORDER.getName()));



	/**
	 * Despite its name, this holds the Gson converter factory, and it is registered through
	 * addConverterFactory.
	 */
	private static final retrofit2.Converter.Factory callAdapterFactory = createCallAdapterFactory();

	/**
	 * Despite its name, this is registered through addCallAdapterFactory.
	 */
	private static final AsyncCallAdapterFactory converterFactory = new AsyncCallAdapterFactory();

	private static final BaseParams defaultHandler = BaseParams.defaultParams();

	private static final BaseParams cartHandler = BaseParams.cartParams();

	static Provider<ResultFactory<? super ServiceOperation, NetworkResult>> operationsProvider =
			new LazyValue<>(() -> createOperationSource());

    private static final LazyValue<Retrofit>
            retrofitLazy = new LazyValue<>(() -> createRetrofit());

	private static final MapKeyValueStore<Class<?>, Object> serviceCache =
        new MapKeyValueStore<>();

    // Wraps each Retrofit service in a proxy handled by CachingInvocationHandler
    private static final LoadingCache<Class<?>, Object> proxyCache = new LoadingCache<Class<?>, Object>(serviceCache) {
        // Reads requestStrategies and configResolver, which are declared below. This works only
        // because load runs after class initialization has assigned them.
        @Override
        protected Object load(Class<?> serviceClass) {
			// Building the real service here is the first call to retrofitLazy.get(), so the base
			// URL and the HTTP client are read from VasContext at this point.
			Object service = retrofitLazy.get().create(serviceClass);
        	return Proxy.newProxyInstance(
					OperationFactories.class.getClassLoader(),
					new Class[]{serviceClass},
                    new CachingInvocationHandler<>(
                    		service,
							ObjectCache.getInstance(),
							requestStrategies,
							ParcelCopier.INSTANCE,
							configResolver
					));
        }
    };

    private static final Converter<? super String,? extends Merger<?>> requestStrategies = createRequestStrategies();

    private static final Factory<ItemHolder, Class<? extends ItemHolder>> configResolver = createConfigResolver();

    /**
     * Maps an HTTP status failure to a result carrying that status code. Other failures go through
     * NetworkResultImpl::ofError.
     */
    private static NetworkResult toOperationResult(HttpStatusException exception) {
		return NetworkResultImpl.ofStatus(exception.getStatusCode());
	}

	private static ResultFactory<ServiceRequest, NetworkResult> createOperationExecutor(BaseParams params) {
		return new ServiceCallFactory<NetworkResult>(
				params,
				NetworkResultImpl::ofError,
				OperationFactories::toOperationResult
			)
            {
                @Override
                protected <S> S createService(Class<S> serviceClass) {
                    return OperationFactories.getCachedService(serviceClass);
                }
            };
	}

	private OperationFactories() {
	}

	public static RequestRegistry<ServiceOperation> createTaskExecutor(String name) {
		return QueryCache.getOrCreate(ServiceOperation.class, name,
					"DefaultOperationFactories.operations_task_executor");
	}

	public static <S> S getService(Class<S> serviceClass) {
		S service = getCachedService(serviceClass);
		// Returns whatever the locator's intercept gives back for this class and the cached proxy.
		return ServiceLocator.getInstance().intercept(serviceClass, service);
	}

	/**
	 * Needs a no-arg constructor. Any exception returns null, including a failed cast when the
	 * class is not a QueryResponse.
	 */
	private static ItemHolder instantiateConfig(Class configClass) {
		try {
			QueryResponse config = (QueryResponse) configClass.newInstance();
			config.resetHeader();
			return config;
		} catch(Exception error) {
			return null;
		}
	}

	private static <S> S getCachedService(Class<S> serviceClass) {
        // Locking on proxyCache makes concurrent callers create at most one proxy per service
        // class.
        synchronized (proxyCache) {
            return (S) proxyCache.get(serviceClass);
        }
    }

    private static Converter<? super String, ? extends Merger<?>> createRequestStrategies() {
		StrategyFunction strategies = new StrategyFunction<>();
		// A single PageMerger instance is shared by every list content name.
		PageMerger<?, ?> downloadAll = new PageMerger(PageMerger.Strategy.TO_DOWNLOADED);
		for (String proId : ListContentNames.getNames()) {
			strategies.addStrategy(proId, downloadAll);
		}
		// A name that is not in ListContentNames falls back to replacing rather than merging
		// pages.
		strategies.setDefaultStrategy(new ReplacingMerger<Object>());
		return strategies;
	}

	private static retrofit2.Converter.Factory createCallAdapterFactory() {
		return GsonConverterFactory
				.create(JsonSupport.getGson());
	}

	private static ResultFactory<? super ServiceOperation, NetworkResult> createOperationSource() {
		Match operationService = new Match<>();
		// The default executor handles an operation unless the cart filter matches it.
		operationService.setDefault(createOperationExecutor(defaultHandler));
		operationService.when(getCartEventFilter()).
			then(createOperationExecutor(cartHandler));
		return new SelectingResolver<>(Functions.matchFunction(operationService));
	}

	private static Retrofit.Builder createRetrofitBuilder() {
		Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
		retrofitBuilder.baseUrl(getBaseUrl());
		retrofitBuilder.addConverterFactory(callAdapterFactory);
		retrofitBuilder.addCallAdapterFactory(converterFactory);
		retrofitBuilder.client(getHttpClient());
		return retrofitBuilder;
	}

	private static Factory<ItemHolder, Class<? extends ItemHolder>> createConfigResolver() {
		return OperationFactories::instantiateConfig;
	}

	public static String getBaseUrl() {
		// No separator is added between the host and "vas/", so the host string must supply its
		// own trailing slash.
		return "https://" + VasContext.getInstance().getConfig().getAppInfo().getHost() + "vas/";
	}

	private static OkHttpClient getHttpClient() {
		return VasContext.getInstance().getStateManager().getDefaultClient();
	}

	public static ResultFactory<? super ServiceOperation, NetworkResult> getOperations() {
		// The first call builds the resolver and later calls reuse it.
		return operationsProvider.get();
	}

	private static EventFilter<? super ServiceOperation> getCartEventFilter() {
		return cartEventFilter;
	}

	private static Retrofit createRetrofit() {
		return createRetrofitBuilder().build();
	}

}
