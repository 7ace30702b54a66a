/*
 * Contract for reading the blacklisted apps and for checking an antifraud request against that
 * blacklist.
 */
package app.blacklist

import app.antifraud.AntyfraudBraladexRequest as AntifraudRequest
import com.calnono.one.pl.domain.security.model.BlacklistedAppModel

interface BlacklistedAppRepository {
	fun getBlacklistedApps(): List<BlacklistedAppModel>
	fun checkBlacklist(antifraudInfo: AntifraudRequest)
}
