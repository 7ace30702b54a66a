/*
 * Hands back the same Task2 given at construction on every call, creating nothing.
 */
package app.text8

import kotlin.jvm.functions.Function2

internal class PassThroughFactory(private val instance: Task2) : Function2<Settings2, InjectionParameters, Task2> {
    override fun invoke(args: Settings2, any: InjectionParameters) = args.let {
      instance
    }
  }
