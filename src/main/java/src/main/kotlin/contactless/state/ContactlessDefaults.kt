/*
 * Empty singleton object that declares no members.
 */
package contactless.state

object ContactlessDefaults
