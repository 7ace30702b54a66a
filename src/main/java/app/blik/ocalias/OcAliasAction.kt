/*
 * Sealed action type whose only shown variant is the stateless singleton Default.
 */
package app.blik.ocalias

sealed interface OcAliasAction {
    object Default : OcAliasAction
}
