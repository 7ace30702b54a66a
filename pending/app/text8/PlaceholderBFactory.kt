/*
 * Returns a new PlaceholderB on every call, ignoring both of its arguments.
 */
package app.text8

import kotlin.jvm.functions.Function2

internal object PlaceholderBFactory : Function2<Settings2, InjectionParameters, PlaceholderB> {
    override fun invoke(args: Settings2, any: InjectionParameters) = args.let {
      return@let PlaceholderB()
    }
  }
