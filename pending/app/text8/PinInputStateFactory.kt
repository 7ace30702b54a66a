/*
 * Returns a new PinInputState on every call; Settings2 and the parameters go unused.
 */
package app.text8

import kotlin.jvm.functions.Function2

internal object PinInputStateFactory : Function2<Settings2, InjectionParameters, PinInputState> {
    override fun invoke(args: Settings2, any: InjectionParameters) = args.let {
      return@let PinInputState()
    }
  }
