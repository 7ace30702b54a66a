/*
 * Identifies a product by account id and optional system id.
 */
package alerts24.model

data class Alerts24ProductIdModel(
    val accountId: String,
    val systemId: Long?
) {
    companion object {
        val EMPTY = Alerts24ProductIdModel("", null)
    }
}
