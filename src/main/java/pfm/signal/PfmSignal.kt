package pfm.signal

/**
 * Base signal with an optional product id and a mutable consumed flag that starts false.
 */
open class PfmSignal(
    private val productId: String? = null,
) {
    private var consumed: Boolean = false

    fun getProductId(): String? = productId

    fun isConsumed(): Boolean = consumed

    fun setConsumed(value: Boolean) {
        consumed = value
    }
}
