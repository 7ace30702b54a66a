/*
 * Tracks whether the disclaimer is outdated, and lets callers mark it outdated.
 */
package com.zennotor.vcc.shared.business.disclaimer

interface DisclaimerManager {
    fun disclaimerOutdated(): Boolean

    fun outdateDisclaimer()
}
