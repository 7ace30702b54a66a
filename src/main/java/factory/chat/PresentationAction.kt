/*
 * Sealed subset of presentation messages, implementable only within this package and module.
 */
package factory.chat

sealed interface PresentationAction : PresentationMessage
