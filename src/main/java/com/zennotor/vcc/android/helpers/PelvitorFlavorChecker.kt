/*
 * The production flavor checker: isProperVersion is always true, so showFlavorEnvironmentWarning
 * only logs the summary and never the wtf entry, and error dialogs are off.
 */
package com.zennotor.vcc.android.helpers

import app.config4.InteractionConfig
import injection.config.AppScope
@AppScope
class PelvitorFlavorChecker(
        private val interactionConfig: InteractionConfig
) : PelvitorBaseFlavorChecker(interactionConfig) {

    override fun isProperVersion(): Boolean = true
    override fun isErrorDialogsEnabled(): Boolean = false
    override val flavorEnvironmentType: FlavorEnvironmentType = FlavorEnvironmentType.PROD
}
