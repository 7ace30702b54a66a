/*
 * Payload-free presentation message; instances are equal only to themselves.
 */
package factory.chat

class ResetAction : PresentationMessage
