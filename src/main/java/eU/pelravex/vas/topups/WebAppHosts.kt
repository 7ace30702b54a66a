/*
 * Turns a web app definition into a pinning config keyed by its URL host, and compares URI hosts.
 */
package eu.pelravex.vas.topups

import android.net.Uri

import app.webview.pinning.CertsPinningConfig as PinningConfig
import eu.pelravex.vas.topups.api.model.WebAppDefinition

object WebAppHosts {
    /**
     * Throws InvalidWebAppDefinitionException when url has no host. Null fingerprints become
     * an empty list.
     */
    fun toHostSpec(wad: WebAppDefinition): PinningConfig {
        return PinningConfig(
            host = Uri.parse(wad.url).host ?: throw InvalidWebAppDefinitionException("no host in WAD"),
            pinnedCertFingerprints = wad.acceptedCertificateFingerprints.orEmpty(),
        )
    }

    fun Uri.sameHost(other: String): Boolean {
        return try {
            host == Uri.parse(other).host
        } catch (t: Throwable) {
            false
        }
    }
}
