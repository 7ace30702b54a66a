/*
 * Declares a member-less class that alert builders and alert data carry as optional action text.
 */
package alert

class AlertActionText
