/*
 * Operator with its top-up amount rules and optional number prefixes; name is mutable.
 */
package topup

data class TopupOperatorModel(
    val id: Long,
    var name: String,
    val topupValues: TopupValueModel,
    val prefixes: List<String>?
) {
    /**
     * Outside the constructor, so equality and copy ignore it; it stays null until assigned.
     */
    var selected: Boolean? = null
}
