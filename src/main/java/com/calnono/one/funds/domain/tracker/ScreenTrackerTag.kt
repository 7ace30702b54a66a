/*
 * Contract for screen analytics tags: a screen path plus a fraud context, which
 * ScreenFraudContexts derives from that path.
 */
package com.calnono.one.funds.domain.tracker

import com.calnono.one.domain.type.fraudtracker.FraudContext

sealed interface ScreenTrackerTag {
    val screenName: String
    val fraudContext: FraudContext

    object ScreenFraudContexts {
        @JvmStatic
        fun fromTag(tag: ScreenTrackerTag): FraudContext = FraudContext.ScreenId(tag.screenName)
    }
}
