/*
 * Wraps the parent WalletConfig's transaction event listener in a new PaymentEventAdapter on each
 * call, ignoring both arguments.
 */
package app.text8

import kotlin.jvm.functions.Function2
import mcbp.wallet.WalletConfig

internal class PaymentEventAdapterFactory(private val parent: WalletConfig) : Function2<Settings2, InjectionParameters, PaymentEventAdapter> {
    override fun invoke(args: Settings2, any: InjectionParameters) = args.let {
      return@let PaymentEventAdapter(parent.transactionEventListener)
    }
  }
