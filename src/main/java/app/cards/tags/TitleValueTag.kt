/*
 * Pairs a title with a value; as a plain class, it compares by reference, not by content.
 */
package app.cards.tags

class TitleValueTag(val title: CharSequence, val value: CharSequence)
