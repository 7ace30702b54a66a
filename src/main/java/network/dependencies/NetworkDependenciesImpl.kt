/*
 * Exposes an Application and an OkHttpClient through AppProvider and is bound to it in AppScope.
 * Its init writes itself to the static AppProvider.instance, so the most recently constructed
 * instance is the one stored there.
 */
package network.dependencies

import android.app.Application
import injection.config.AppScope
import app.di3.AppProvider
import com.squareup.anvil.annotations.ContributesBinding
import okhttp3.OkHttpClient

@ContributesBinding(AppScope::class)
@AppScope
class NetworkDependenciesImpl(
    private val application: Application,
    private val okHttpClient: OkHttpClient
) : AppProvider {

    init {
        // Registers this instance as the shared provider
        AppProvider.instance = this
    }

    override fun getHttpClient(): OkHttpClient = okHttpClient

    override fun getApplication(): Application = application
}
