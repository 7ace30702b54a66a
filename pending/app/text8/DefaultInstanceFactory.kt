/*
 * Returns a fresh StateTracker on each call, taking nothing from Settings2 or the parameters.
 */
package app.text8

import kotlin.jvm.functions.Function2

internal object DefaultInstanceFactory : Function2<Settings2, InjectionParameters, StateTracker> {
    override fun invoke(args: Settings2, any: InjectionParameters) = args.let {
      return@let StateTracker()
    }
  }
