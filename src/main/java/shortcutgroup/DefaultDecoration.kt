/*
 * Fallback decoration that keeps Decoration's default getter, so its type is VERTICAL.
 */
package shortcutgroup

object DefaultDecoration : Decoration
