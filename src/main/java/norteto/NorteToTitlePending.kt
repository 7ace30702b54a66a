/*
 * Title holding one label that defaults to the pending string, overridable by constructor.
 */
package norteto

data class NorteToTitlePending(
    override val label: String = "NorteToNorteToTitlePending"
): Title
