/*
 * Creates a McRequestExecutor from a TokenStore, SecurityHasher and ModelResolver, each resolved
 * from Settings2 by class; the InjectionParameters argument is unused.
 */
package app.text8

import kotlin.jvm.functions.Function2

internal object ConfigFactory : Function2<Settings2, InjectionParameters, McRequestExecutor> {
    override fun invoke(args: Settings2, any: InjectionParameters) = args.let {
      return@let McRequestExecutor(args.get(null, TokenStore::class, null) as TokenStore, args.get(null, SecurityHasher::class, null) as SecurityHasher, args.get(null, ModelResolver::class, null) as ModelResolver)
    }
  }
