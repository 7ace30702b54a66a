/*
 * Shared by the account and empty-account rows, which both carry an itemOrder.
 */
package lorvivel

interface BraraVioItem {

    val itemOrder: Int
}
