/*
 * Supplies a FileClient<TransferSettingsDTO> on request by resolving Context and Gson and calling
 * DataPublicFilesModule.provideTransferSettingsAssetFileClient. The result is not cached, so each
 * get() yields a new FileClient.
 */
package com.calnono.one.pl.data.di

import android.content.Context
import app.storage3.FileClient
import com.google.gson.Gson
import com.calnono.one.pl.data.feature.transfersettings.dto.TransferSettingsDTO
import annotations.MethodMarker
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class TransferSettingsAssetFileClientProvider(
  module: DataPublicFilesModule,
  context: Provider<Context>,
  gson: Provider<Gson>,
) : Factory<FileClient<TransferSettingsDTO>> {
  /**
   * The module is held directly, and Context and Gson are held as providers that are read only
   * inside get().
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
   * Resolves context and then gson, the order in which the module method takes them.
   */
  override fun `get`(): FileClient<TransferSettingsDTO> {
    return provide(module, context.`get`(), gson.`get`())
  }

  public companion object {
    @JvmStatic
    @MethodMarker
    public fun create(
      module: DataPublicFilesModule,
      context: Provider<Context>,
      gson: Provider<Gson>,
    ): TransferSettingsAssetFileClientProvider = TransferSettingsAssetFileClientProvider(module, context, gson)

    /**
     * Throws NullPointerException with this message if the module method gives back null.
     */
    @MethodMarker
    public fun provide(
      module: DataPublicFilesModule,
      context: Context,
      gson: Gson,
    ): FileClient<TransferSettingsDTO> = Preconditions.checkNotNull(module.provideTransferSettingsAssetFileClient(context, gson),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
