/*
 * Resolves EmptyMarker4 through ResponseObject.scope for the held scope on every call.
 */
package app.core4

class EmptyMarker4Provider(private val scope: KoinProvider) : Function0<Any> {
    override fun invoke(): Any = ResponseObject.scope(scope).get<Any>(null, EmptyMarker4::class, null)
}
