/*
 * Contract for anything that supplies its own text for sharing.
 */
package share

interface ShareableItem {
    val shareableText: String
}
