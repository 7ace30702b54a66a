package com.calnono.one.pl.contactlesspayment.data.nfc

import android.content.Context

public class ContextNfcRepositoryFactory(
  private val context: L20.a_2<Context>,
) : aW.e_2<ContextNfcRepository> {
  /**
   * Creates a new repository on each call and caches nothing.
   */
  override fun `get`(): ContextNfcRepository = newInstance(context.get())

  public companion object {
    @JvmStatic
    public fun create(context: L20.a_2<Context>): ContextNfcRepositoryFactory =
        ContextNfcRepositoryFactory(context)

    @JvmStatic
    public fun newInstance(context: Context): ContextNfcRepository = ContextNfcRepository(context)
  }
}
