/*
 * Presentation action carrying a consultant's name and title together.
 */
package factory.chat

data class ConsultantInfoUpdateAction(val name: String, val title: String) : PresentationAction
