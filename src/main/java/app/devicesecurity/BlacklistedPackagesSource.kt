/*
 * Supplies the blacklist package entries and lets callers drop any cached copy.
 */
package app.devicesecurity

import com.calnono.one.pl.data.feature.security.dto.BlacklistedPackageDTO

interface BlacklistedPackagesSource {
    val blacklistedPackages: List<BlacklistedPackageDTO>

    fun clearCache()
}
