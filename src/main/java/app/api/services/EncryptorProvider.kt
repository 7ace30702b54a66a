/*
 * Supplies a StringCipher from an Android Context. Each get() asks contextProvider again and
 * forwards the Context to provideEncryptor, keeping nothing between calls.
 */
package app.api.services

import android.content.Context
import app.crypto4.StringCipher
import javax.inject.Provider
import dagger.internal.Factory
import dagger.internal.Preconditions as Preconditions2

public class EncryptorProvider(
  private val contextProvider: Provider<Context>,
) : Factory<StringCipher> {
  override fun `get`(): StringCipher = EncryptorFactory.provideEncryptor(contextProvider.`get`())

  public companion object EncryptorFactory {
    @JvmStatic
    public fun create(contextProvider: Provider<Context>): EncryptorProvider =
        EncryptorProvider(contextProvider)

    @JvmStatic
    public fun provideEncryptor(context: Context): StringCipher = Preconditions2.checkNotNull(ProvidersModule.provideEncryptor(context), "Cannot return null from a non-@Nullable @Provides method")
  }
}
