/*
 * Returns a new EmptyPlaceholder on every call, using neither Settings2 nor the parameters.
 */
package app.text8

import kotlin.jvm.functions.Function2

internal object EmptyPlaceholderFactory : Function2<Settings2, InjectionParameters, EmptyPlaceholder> {
    override fun invoke(args: Settings2, any: InjectionParameters) = args.let {
      return@let EmptyPlaceholder()
    }
  }
