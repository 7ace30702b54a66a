/*
 * Identifies a card by its number string and a ManagerAggregationsCardIdentification, and compares
 * by value over both.
 */
package app.globalposition.model

class ManagerAggregationsCard(
    private val number: String,
    private val cardIdentification: ManagerAggregationsCardIdentification
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ManagerAggregationsCard) return false

        if (number != other.number) return false
        // Uses ManagerAggregationsCardIdentification.equals, which compares only its string. Two
        // separately built identifications holding the same string therefore match.
        if (cardIdentification != other.cardIdentification) return false

        return true
    }

    override fun hashCode(): Int {
        var result = number.hashCode()
        result = 31 * result + cardIdentification.hashCode()
        return result
    }

    override fun toString(): String {
        return "ManagerAggregationsCard(number=$number, cardIdentification=$cardIdentification)"
    }

}
