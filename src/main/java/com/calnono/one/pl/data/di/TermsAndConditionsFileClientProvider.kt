/*
 * Supplies an AssetFileReader<TermsAndConditionsDto> on request by resolving Context and Gson and
 * calling DataPublicFilesModule.provideTermsAndConditionsFileClient. Each get() produces a new
 * reader, and this class caches nothing.
 */
package com.calnono.one.pl.data.di

import android.content.Context
import app.assets.AssetFileReader
import com.google.gson.Gson
import annotations.MethodMarker
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import termsandconditions.TermsAndConditionsDto

public class TermsAndConditionsFileClientProvider(
  module: DataPublicFilesModule,
  context: Provider<Context>,
  gson: Provider<Gson>,
) : Factory<AssetFileReader<TermsAndConditionsDto>> {
  /**
   * The module instance is stored as given, while both dependencies are kept as providers and
   * resolved per get() call.
   */
  private val module: DataPublicFilesModule

  private val context: Provider<Context>

  private val gson: Provider<Gson>

  init {
    this.module = module
    this.context = context
    this.gson = gson
  }

  /**
   * Resolves context, then gson, and forwards them with the module to provide().
   */
  override fun `get`(): AssetFileReader<TermsAndConditionsDto> {
    return provide(module, context.`get`(), gson.`get`())
  }

  public companion object {
    @JvmStatic
    @MethodMarker
    public fun create(
      module: DataPublicFilesModule,
      context: Provider<Context>,
      gson: Provider<Gson>,
    ): TermsAndConditionsFileClientProvider = TermsAndConditionsFileClientProvider(module, context, gson)

    /**
     * Usable without a factory when the Context and Gson are already at hand. It throws
     * NullPointerException with this message if the module returns null.
     */
    @MethodMarker
    public fun provide(
      module: DataPublicFilesModule,
      context: Context,
      gson: Gson,
    ): AssetFileReader<TermsAndConditionsDto> = Preconditions.checkNotNull(module.provideTermsAndConditionsFileClient(context, gson),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
