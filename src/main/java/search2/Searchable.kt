/*
 * Gives list items the single text field that the search matches against.
 */
package search2

interface Searchable {
    val text: String
}
