/*
 * Defines the primary and secondary help center numbers as top-level values.
 */
package app.helpcenter

val primaryNumber = HelpCenterPhoneNumber("+48111111111")
val secondaryNumber = HelpCenterPhoneNumber("+48222222222")
