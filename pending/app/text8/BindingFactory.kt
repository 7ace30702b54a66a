/*
 * Builds a WalletCallbackForwarder from the parent config's card event listener and an
 * ErrorCodeMapper resolved through Settings2.
 */
package app.text8

import app.errors3.ErrorCodeMapper
import kotlin.jvm.functions.Function2
import mcbp.wallet.WalletConfig

internal class BindingFactory(private val parent: WalletConfig) : Function2<Settings2, InjectionParameters, WalletCallbackForwarder> {
    override fun invoke(args: Settings2, any: InjectionParameters) = args.let {
      // A null or wrongly typed lookup fails the cast.
      return@let WalletCallbackForwarder(parent.cardEventListener, (args.get(null, ErrorCodeMapper::class, null) as ErrorCodeMapper))
    }
  }
