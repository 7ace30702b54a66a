/*
 * Creates a new SessionHolder on each call, but callers only see it typed as Any.
 */
package app.text11

internal object ProvideSessionHolderFactory : Function0<Any> {
  override fun invoke(): Any {
    return SessionHolder()
  }
}
