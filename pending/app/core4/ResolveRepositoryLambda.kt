/*
 * Resolves EmptyMarker3, which AuthModuleInit binds to PlaceholderFactoryA, with null arguments.
 */
package app.core4

class ResolveRepositoryLambda(private val owner: ErrorMapperFactory) : () -> Any? {
    override fun invoke(): Any? {
        return ResponseObject.get(owner).resolve(null, EmptyMarker3::class, null)
    }
}
