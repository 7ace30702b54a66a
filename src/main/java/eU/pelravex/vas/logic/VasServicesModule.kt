/*
 * Factory methods, each marked @AppScope, that build the VAS networking and action objects. Their
 * parameter types link them: the Moshi and AppInfo values that createMoshi and
 * createEndpointConfig return are what createRetrofit takes. A Retrofit instance then backs both
 * the service locator and the call executor, and the executor also takes the ResponseBodyTypes
 * that createRestSpec returns. The HTTP client and endpoint configuration are read from the global
 * VasContext instance, so it must be set up before createRetrofit or createEndpointConfig runs.
 */
package eu.pelravex.vas.logic

import injection.config.AppScope
import com.dorrebex.android.actions.impl.ResolverRegistry as ActionsFactory
import app.bodytypes.BodyTypeMappings
import config.AppSettings.AppInfo
import okhttp3.logging.HttpLoggingInterceptor as ResponseLoggingInterceptor
import app.rest.MappedBodyTypes
import app.rest.ResponseBodyTypes
import app.rest.RestCallAdapter
import app.rest.toServiceFactory
import com.dorrebex.android.actions.impl.ResolverRegistry as ActionsFactoryImpl
import com.dorrebex.android.toolkit.CachedThreadPoolExecutor
import com.dorrebex.android.toolkit.view.mainThreadExecutor
import com.dorrebex.android.restcommunication.NonLifecycledHolder
import com.dorrebex.android.restcommunication.ServiceLocator
import com.dorrebex.android.restcommunication.SimpleNonLifecycledCache
import com.dorrebex.android.restcommunication.UnsafeExecutor
import com.dorrebex.android.restcommunication.asServiceLocator
import com.dorrebex.android.restcommunication.results.ResultEvent
import com.squareup.moshi.Moshi
import eu.pelravex.vas.impl.VasContext
import eu.pelravex.vas.util.Logger2
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * A VAS services module that is responsible for creating and providing various common dependencies
 * used across the application.
 */
class VasServicesModule {

    /**
     * Both import aliases name the same ResolverRegistry class, so the declared type and the
     * created type are identical.
     */
    @AppScope
    fun createActionsFactory(): ActionsFactory = ActionsFactoryImpl(null, Any::class.java, "AppActionsFactory")

    @AppScope
    fun createRestCommunication(retrofit: Retrofit): ServiceLocator = retrofit.toServiceFactory().asServiceLocator()

    @AppScope
    fun createRequestExecutor(
        retrofit: Retrofit,
        mappedBodyTypes: ResponseBodyTypes
    ): UnsafeExecutor<out ResultEvent<*>, Call<*>> {
        // Calls run on the shared worker pool and their results come back on the main thread;
        // non-OK bodies are parsed into the types mappedBodyTypes names.
        return RestCallAdapter(
            retrofit = retrofit,
            bodyTypeProvider = mappedBodyTypes,
            workerExecutor = CachedThreadPoolExecutor.executor,
            callbackExecutor = mainThreadExecutor,
            exceptionLogger = {
                Logger2.logVasError("", it)
            }
        )
    }

    @AppScope
    fun createRetrofit(moshi: Moshi, endpoints: AppInfo): Retrofit {
        // host is joined directly to "gateway/" with no separator, so a host without a trailing
        // slash would run into "gateway". The fixed trailing slash meets Retrofit's rule that a
        // base URL ends in "/".
        val baseUrl = "https://${endpoints.host}gateway/"
        // newBuilder starts from the shared default client's settings, so adding the logging
        // interceptor here leaves that default client unchanged.
        val okHttpClient: OkHttpClient = VasContext.getInstance().stateManager.defaultClient.newBuilder()
            .addInterceptor(ResponseLoggingInterceptor())
            .build()

        return Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(baseUrl)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
    }

    @AppScope
    fun createEndpointConfig(): AppInfo =
        VasContext.getInstance().config.appInfo

    /**
     * No custom adapters are registered, and createRetrofit's converter uses this instance as is.
     */
    @AppScope
    fun createMoshi(): Moshi = Moshi.Builder()
        .build()

    @AppScope
    fun createStringResultStore(): NonLifecycledHolder<String> = SimpleNonLifecycledCache()

    /**
     * The body-type table comes from BodyTypeMappings.create() and is wrapped in MappedBodyTypes,
     * which createRequestExecutor accepts as its bodyTypeProvider.
     */
    @AppScope
    fun createRestSpec(): ResponseBodyTypes = MappedBodyTypes(BodyTypeMappings.create())
}
