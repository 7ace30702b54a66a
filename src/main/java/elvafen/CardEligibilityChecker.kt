/*
 * Declares checks for one card by its ID and for general access.
 */
package elvafen

interface CardEligibilityChecker {
    fun isEligible(cardId: String): Boolean
    fun hasAccess(): Boolean
}
