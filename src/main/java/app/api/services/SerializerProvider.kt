/*
 * Supplies a Serializer from a Gson instance. get() reads gsonProvider on each call and forwards
 * the value to provideSerializer.
 */
package app.api.services

import com.google.gson.Gson
import javax.inject.Provider
import dagger.internal.Factory
import dagger.internal.Preconditions as Preconditions2
import serializer.Serializer

public class SerializerProvider(
  private val gsonProvider: Provider<Gson>,
) : Factory<Serializer> {
  override fun `get`(): Serializer = SerializerFactory.provideSerializer(gsonProvider.`get`())

  public companion object SerializerFactory {
    @JvmStatic
    public fun create(gsonProvider: Provider<Gson>): SerializerProvider =
        SerializerProvider(gsonProvider)

    @JvmStatic
    public fun provideSerializer(gson: Gson): Serializer = Preconditions2.checkNotNull(ProvidersModule.provideSerializer(gson), "Cannot return null from a non-@Nullable @Provides method")
  }
}
