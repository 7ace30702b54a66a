/*
 * Marks disclaimers outdated per session by recording the current session id and later checking
 * whether that id was recorded.
 */
package com.zennotor.vcc.shared.business.disclaimer

import injection.config.AppScope
import com.zennotor.vcc.shared.interaction.ISessionObject

@AppScope
class PelvitorDisclaimerManager(val sessionObject: ISessionObject) : DisclaimerManager {
    /**
     * Ids are only appended, never removed, and may repeat; a null session id is stored and
     * matched like any other value.
     */
    private val outdatedDisclaimers: MutableList<String?> = mutableListOf()

    override fun disclaimerOutdated(): Boolean {
        return outdatedDisclaimers.contains(sessionObject.sessionId)
    }

    override fun outdateDisclaimer() {
        outdatedDisclaimers.add(sessionObject.sessionId)
    }
}
