/*
 * A contract for tags that expose a single image key, as the card selection type tags do.
 */
package app.cards.tags

interface ImageTag {
    val image: CharSequence
}
