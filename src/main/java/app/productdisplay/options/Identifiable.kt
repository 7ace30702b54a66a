/*
 * Gives display option items a String id, shared by products and baskets.
 */
package app.productdisplay.options

interface Identifiable {
    val id: String
}
