/*
 * Holds the construction logic for the app-scoped data layer: a StringCipher, a Serializer over
 * Gson, a VolatileDataSource, a PersistenceDataSource that needs the cipher and the serializer,
 * and a CacheStore that combines version info with both data sources. The Provider factory classes
 * call these methods. The dependency chain therefore runs from Gson to Serializer and from Context
 * to StringCipher, then from both to PersistenceDataSource, and from that to CacheStore.
 */
package app.api.services

import android.content.Context
import app.cache2.CacheStore
import app.cache2.CacheStoreImpl
import com.belrinia.spain.mobility.android.data_repository.policy.version.VersionInfoDTO
import com.google.gson.Gson
import com.squareup.anvil.annotations.ContributesTo
import app.crypto4.AesCipher
import app.crypto4.KeyedStringCipher
import app.crypto4.StringCipher
import datasource.PersistenceDataSource
import datasource.VolatileDataSource
import injection.config.AppScope
import serializer.GsonSerializer
import serializer.Serializer

/**
 * Anvil's ContributesTo merges this module into the components built for AppScope.
 */
@ContributesTo(scope = AppScope::class)
object ProvidersModule {

    @AppScope
    fun provideVersionRepository(
        versionInfoDTO: VersionInfoDTO,
        volatileDataSource: VolatileDataSource,
        persistenceDataSource: PersistenceDataSource
    ): CacheStore {
        return CacheStoreImpl(
            versionInfo = versionInfoDTO,
            volatileDataSource = volatileDataSource,
            persistenceDataSource = persistenceDataSource
        )
    }

    @AppScope
    fun provideEncryptor(context: Context): StringCipher {
        // Each call pairs the Context with a fresh AesCipher instance.
        return KeyedStringCipher(context, AesCipher())
    }

    @AppScope
    fun providePersistenceDataSource(
        versionInfoDTO: VersionInfoDTO,
        context: Context,
        serializer: Serializer,
        encryptor: StringCipher
    ): PersistenceDataSource {
        return PersistenceDataSource(
            context = context,
            serializer = serializer,
            encryptor = encryptor,
            currentVersionInfo = versionInfoDTO,
            privateFiles = ""
        )
    }

    @AppScope
    fun provideSerializer(gson: Gson): Serializer {
        return GsonSerializer(gson = gson)
    }

    @AppScope
    fun provideVolatileDataSource(): VolatileDataSource {
        return VolatileDataSource()
    }
}
