/*
 * Carries StartParams through an Intent extra named "START_PARAMS": writeToIntent stores it, and
 * fromIntent reads it back.
 */
package eu.pelravex.vas.parking.zones_list

import android.content.Intent
import com.dorrebex.android.toolkit.intents.getParcelableExtraCompat
import eu.pelravex.vas.extras.IntentWriter

class StartParamsIntent(
    private val params: StartParams,
) : IntentWriter {
    override fun writeToIntent(intent: Intent) {
        intent.putExtra("START_PARAMS", params)
    }

    companion object {
        /**
         * Throws IllegalArgumentException whenever the lookup returns null.
         */
        fun fromIntent(intent: Intent): StartParams =
            intent.getParcelableExtraCompat("START_PARAMS", StartParams::class)
                ?: throw IllegalArgumentException("Missing start params")
    }
}
