/*
 * Picks the CdCvmPolicy implementation from the card type in the resolved CvmContext, taking its
 * dependencies from Settings2.
 */
package app.text8

import kotlin.jvm.functions.Function2

internal object StrategyFactory : Function2<Settings2, InjectionParameters, CdCvmPolicy> {
    override fun invoke(args: Settings2, any: InjectionParameters) = args.let {
      val walletCallbacks = args.get(null, WalletCallbacks::class, null) as WalletCallbacks
      val cvmContext = args.get(null, CvmContext::class, null) as CvmContext
      val adviceResolver = args.get(null, AdviceResolver::class, null) as AdviceResolver

      // The when covers every Card value: MASTERCARD and MCDIGITAL get the full handler, VISA
      // needs only the advice resolver, and UNKNOWN disables the policy.
      val policy: CdCvmPolicy = when (cvmContext.card) {
        Card.MASTERCARD, Card.MCDIGITAL -> CdCvmHandler(walletCallbacks = walletCallbacks, context = cvmContext, cvmCallback = adviceResolver)
        Card.VISA -> CvmSession(adviceResolver)
        Card.UNKNOWN -> CdCvmDisabledPolicy()
      }
      return@let policy
    }
  }
