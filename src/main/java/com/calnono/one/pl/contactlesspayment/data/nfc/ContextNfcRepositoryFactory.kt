/*
 * Dagger factory that creates a ContextNfcRepository from a Context supplied by its Provider.
 */
package com.calnono.one.pl.contactlesspayment.data.nfc

import android.content.Context

public class ContextNfcRepositoryFactory(
  private val context: javax.inject.Provider<Context>,
) : dagger.internal.Factory<ContextNfcRepository> {
  /**
   * Builds a new repository on every call; this factory does no caching itself.
   */
  override fun `get`(): ContextNfcRepository = newInstance(context.get())

  public companion object {
    @JvmStatic
    public fun create(context: javax.inject.Provider<Context>): ContextNfcRepositoryFactory =
        ContextNfcRepositoryFactory(context)

    @JvmStatic
    public fun newInstance(context: Context): ContextNfcRepository = ContextNfcRepository(context)
  }
}
