/*
 * Empty marker interface for shortly state types; it declares no members.
 */
package shortly.view

interface ShortlyState
