/*
 * Wraps a payload holder and treats two holders as equal when their payloads carry the same key
 * id, whatever the listener.
 */
package app.text8

class McKeyHolder(
    val key: PayloadHolder,
    errorListener: ErrorListener
) : DelegateHolder(errorListener) {
    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        // The type check also accepts subclasses, so a subclass with the same key id compares
        // equal.
        if (other is McKeyHolder) {
            return other.key.getPayload().getKeyId() == key.getPayload().getKeyId()
        }
        return false
    }
}
