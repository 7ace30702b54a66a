/*
 * Single AlertType instance whose title is fixed to Biometrics, visible only inside its module.
 */
package gp.model

internal data object BiometricsAlert : AlertType {
    override val title: String = "Biometrics"
}
