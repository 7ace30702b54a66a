/*
 * Creates a ModelResolver around the JSON serializer exposed by the SecurityApiFacade given at
 * construction; Settings2 is not consulted.
 */
package app.text8

import kotlin.jvm.functions.Function2
import pl.tallatia.module.security.api.SecurityApiFacade

internal class ModelResolverFactory(private val securityApi: SecurityApiFacade) : Function2<Settings2, InjectionParameters, ModelResolver> {
    override fun invoke(args: Settings2, any: InjectionParameters) = args.let {
      return@let ModelResolver(securityApi.jsonSerializer)
    }
  }
