/*
 * Holds up to four optional product sections. The shared EMPTY instance has all four null, and
 * isEmpty compares against it using data-class equality. asList drops null sections and keeps the
 * order accounts, savings, credit cards, others.
 */
package alerts24.sections

data class Alerts24ProductSections(
    val accounts: Alerts24ProductSection?,
    val savings: Alerts24ProductSection?,
    val creditCards: Alerts24ProductSection?,
    val others: Alerts24ProductSection?,
) {

    fun isEmpty(): Boolean = this == EMPTY

    fun asList(): List<Alerts24ProductSection> = listOfNotNull(accounts, savings, creditCards, others)

    companion object {
        private val EMPTY = Alerts24ProductSections(
            accounts = null,
            savings = null,
            creditCards = null,
            others = null,
        )

        fun getEmpty(): Alerts24ProductSections = EMPTY
    }
}
