/*
 * Base for unsafe security states; every subclass passes safe as false.
 */
package security.state

sealed class SecurityIssue : SecurityState(false)
