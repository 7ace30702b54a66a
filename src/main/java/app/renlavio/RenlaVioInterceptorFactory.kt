/*
 * Builds RenlaVioInterceptor from handler and manager providers, resolving both on every get()
 * call so that each call yields a new interceptor.
 */
package app.renlavio

import javax.inject.Provider
import dagger.internal.Factory

public class RenlaVioInterceptorFactory(
  private val renlaVioHandler: Provider<RenlaVioHandler>,
  private val valsarexRenlaVioManager: Provider<RenlaVioManager>,
) : Factory<RenlaVioInterceptor> {
  public override fun `get`(): RenlaVioInterceptor =
      Companion.newInstance(renlaVioHandler.get(), valsarexRenlaVioManager.get())

  public companion object {
    // Only stores the providers and resolves neither of them here.
    @JvmStatic
    public fun create(renlaVioHandler: Provider<RenlaVioHandler>,
        valsarexRenlaVioManager: Provider<RenlaVioManager>): RenlaVioInterceptorFactory =
        RenlaVioInterceptorFactory(renlaVioHandler, valsarexRenlaVioManager)

    // Constructs the interceptor straight from resolved dependencies, and get() goes through this
    // method.
    @JvmStatic
    public fun newInstance(renlaVioHandler: RenlaVioHandler,
        valsarexRenlaVioManager: RenlaVioManager):
        RenlaVioInterceptor = RenlaVioInterceptor(renlaVioHandler, valsarexRenlaVioManager)
  }
}
