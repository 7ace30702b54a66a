package app.cache2

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.api.services.ProvidersModule
import com.belrinia.spain.mobility.android.data_repository.policy.version.VersionInfoDTO
import com.google.gson.Gson

/**
 * The cache store as the app builds it at each start (ProvidersModule): a new in-memory source over the persistent one,
 * so a second call stands for the next start.
 */
fun newAppCacheStore(): CacheStore {
    val context: Context = ApplicationProvider.getApplicationContext()
    val version = VersionInfoDTO("app", "com.example.app", 7, "7.0")
    return ProvidersModule.provideVersionRepository(
        version,
        ProvidersModule.provideVolatileDataSource(),
        ProvidersModule.providePersistenceDataSource(
            version, context, ProvidersModule.provideSerializer(Gson()), ProvidersModule.provideEncryptor(context),
        ),
    )
}
