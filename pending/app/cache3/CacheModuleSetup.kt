/*
 * Registers CacheAccess, PageConfigSource and PageLoader in the root scope. Each uses its own
 * definition, no secondary bound types and a fresh config from the module context.
 */
package app.cache3

object CacheModuleSetup : Function1<ModuleContext, Unit> {

    override fun invoke(moduleCtx: ModuleContext) {
        moduleCtx.rootScope.register(CacheAccess::class, CacheAccessDefinition, listOf(), moduleCtx.createConfig())
        moduleCtx.rootScope.register(PageConfigSource::class, PageConfigDefinition, listOf(), moduleCtx.createConfig())
        moduleCtx.rootScope.register(PageLoader::class, PageLoaderDefinition, listOf(), moduleCtx.createConfig())
    }
}
