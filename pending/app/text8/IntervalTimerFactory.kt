/*
 * Returns a new IntervalTimer on every call; both arguments are ignored.
 */
package app.text8

import kotlin.jvm.functions.Function2

internal object IntervalTimerFactory : Function2<Settings2, InjectionParameters, IntervalTimer> {
    override fun invoke(args: Settings2, any: InjectionParameters) = args.let {
      return@let IntervalTimer()
    }
  }
