/*
 * Supplies a PersistenceDataSource from four inputs: version info, a Context, a Serializer and a
 * StringCipher. get() pulls one value from each provider in that order and hands them to
 * providePersistenceDataSource, which delegates to ProvidersModule. Nothing is cached, so every
 * get() builds through the module again.
 */
package app.api.services

import android.content.Context
import com.belrinia.spain.mobility.android.data_repository.policy.version.VersionInfoDTO
import app.crypto4.StringCipher
import datasource.PersistenceDataSource
import javax.inject.Provider
import dagger.internal.Factory
import dagger.internal.Preconditions as Preconditions2
import serializer.Serializer

/**
 * Each constructor parameter is a Provider, so the values are resolved when get() runs rather than
 * when this factory is constructed.
 */
public class PersistenceDataSourceProvider(
  private val versionInfoProvider: Provider<VersionInfoDTO>,
  private val contextProvider: Provider<Context>,
  private val serializerProvider: Provider<Serializer>,
  private val encryptorProvider: Provider<StringCipher>,
) : Factory<PersistenceDataSource> {
  override fun `get`(): PersistenceDataSource =
      PersistenceDataSourceFactory.providePersistenceDataSource(versionInfoProvider.`get`(),
      contextProvider.`get`(), serializerProvider.`get`(), encryptorProvider.`get`())

  public companion object PersistenceDataSourceFactory {
    @JvmStatic
    public fun create(
      versionInfoProvider: Provider<VersionInfoDTO>,
      contextProvider: Provider<Context>,
      serializerProvider: Provider<Serializer>,
      encryptorProvider: Provider<StringCipher>,
    ): PersistenceDataSourceProvider = PersistenceDataSourceProvider(versionInfoProvider,
        contextProvider, serializerProvider, encryptorProvider)

    @JvmStatic
    public fun providePersistenceDataSource(
      versionInfoDTO: VersionInfoDTO,
      context: Context,
      serializer: Serializer,
      encryptor: StringCipher,
    ): PersistenceDataSource = Preconditions2.checkNotNull(ProvidersModule.providePersistenceDataSource(versionInfoDTO,
        context, serializer, encryptor), "Cannot return null from a non-@Nullable @Provides method")
  }
}
