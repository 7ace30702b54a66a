/*
 * Initializes the security API as a side effect, then returns a new DefaultStrategy; initialize
 * runs again on every invocation.
 */
package app.text8

import kotlin.jvm.functions.Function2
import pl.tallatia.module.security.api.SecurityApiFacade

internal class SecurityStartupFactory(private val securityApi: SecurityApiFacade) : Function2<Settings2, InjectionParameters, DefaultStrategy> {
    override fun invoke(args: Settings2, any: InjectionParameters) = args.let {
      securityApi.initialize()
      return@let DefaultStrategy()
    }
  }
