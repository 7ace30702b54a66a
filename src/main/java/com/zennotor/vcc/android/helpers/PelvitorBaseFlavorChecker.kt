/*
 * A base flavor checker that logs the build's flavor state and raises a wtf log entry when
 * isProperVersion is false. Subclasses supply isProperVersion, isErrorDialogsEnabled and
 * flavorEnvironmentType.
 */
package com.zennotor.vcc.android.helpers

import app.config4.InteractionConfig
import timber.log.Timber

abstract class PelvitorBaseFlavorChecker(private val interactionConfig: InteractionConfig) : FlavorChecker {
    /**
     * Defaults to NONE; subclasses override it, and both log messages read the overridden value.
     */
    open val flavorEnvironmentType: FlavorEnvironmentType = FlavorEnvironmentType.NONE

    override fun logFlavorVersion() {
        Timber.i("FlavorChecker " +
                "App flavorEnvironmentType=$flavorEnvironmentType, " +
                "buildType=release, " +
                "isProperVersion=${isProperVersion()}, " +
                "disableFlavorVerification=${interactionConfig.chatEnabled}, " +
                "isErrorDialogsEnabled:${isErrorDialogsEnabled()}")


    }

    override fun showFlavorEnvironmentWarning() {
        logFlavorVersion()
        // The summary is always logged first; the wtf entry follows only for an improper version.
        if (!isProperVersion()) {

            Timber.wtf(
                "FlavorChecker " +
                        "App flavor is " +
                        "$flavorEnvironmentType" +
                        "/" +
                        "release" +
                        "/" + interactionConfig.chatEnabled +
                        ", Please report it as soon as possible!"
            )
        }
    }


}
