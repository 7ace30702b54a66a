/*
 * Singleton with no members, so it only serves as a marker value.
 */
package interaction2

object InteractionNoopObject
