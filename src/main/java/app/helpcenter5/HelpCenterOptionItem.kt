/*
 * Sealed subset of help-center items allowed in a section's option list.
 */
package app.helpcenter5

sealed interface HelpCenterOptionItem : HelpCenterItem
