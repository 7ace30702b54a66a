/*
 * Payload-free presentation message; distinct instances never compare equal.
 */
package factory.chat

class IdleAction : PresentationMessage
