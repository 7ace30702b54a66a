/*
 * Gives display option items a title, which the implementations here declare as var.
 */
package app.productdisplay.options

interface Titled {
    val title: String
}
