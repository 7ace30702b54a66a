/*
 * Lets an implementer supply only a screen name, from which fraudContext defaults to a ScreenId
 * built from it.
 */
package com.calnono.one.cards.common.tracker

import com.calnono.one.domain.type.fraudtracker.FraudContext

interface FraudContextProvider {
    val screenName: String
    val fraudContext: FraudContext
        get() = FraudContext.ScreenId(screenName)
}
