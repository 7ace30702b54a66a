/*
 * Singleton with no members; only its identity can distinguish it.
 */
package interaction2

object InteractionNullObject
