/*
 * Title holding one label that defaults to the registered string, overridable by constructor.
 */
package norteto

data class NorteToTitleRegistered(
    override val label: String = "NorteToNorteToTitleRegistered"
): Title
