/*
 * Creates a SessionCoordinator by resolving each of its five collaborators from Settings2 by
 * class, with no qualifier, and ignores the InjectionParameters argument.
 */
package app.text8

import kotlin.jvm.functions.Function2

internal object CompositeServicesFactory : Function2<Settings2, InjectionParameters, SessionCoordinator> {
    override fun invoke(args: Settings2, any: InjectionParameters) = args.let {
      // Each lookup is cast to a non-null type, so a null or wrongly typed result fails its cast.
      return@let SessionCoordinator(
          sessionUserInitiated = args.get(null, HandlerHolder::class, null) as HandlerHolder,
          sessionReusable = args.get(null, Observer2::class, null) as Observer2,
          walletFlowManager = args.get(null, WalletListener::class, null) as WalletListener,
          walletStatusProvider = args.get(null, WalletSessionHandler::class, null) as WalletSessionHandler,
          sessionTracker = args.get(null, StateTracker::class, null) as StateTracker
      )
    }
  }
