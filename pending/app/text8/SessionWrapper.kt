/*
 * Wraps a PayloadHolder whose payload id alone decides equality against other SessionWrapper
 * instances.
 */
package app.text8

class SessionWrapper(val session: PayloadHolder, callback: CompletableCallback) :
  DelegateHolder(callback) {

  override fun equals(other: Any?): Boolean {
    return when (other) {
      is SessionWrapper -> other.session.getPayload().id == session.getPayload().id
      else -> false
    }
  }
}
