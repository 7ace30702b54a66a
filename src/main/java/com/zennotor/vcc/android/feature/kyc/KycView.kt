/*
 * Lets the presenter show or hide timed hints; accessibility detection defaults to off.
 */
package com.zennotor.vcc.android.feature.kyc

import kyc.KycState2
import mvp.View2

interface KycView : View2<KycState2> {

    fun hideHint()

    fun showHint(message: String, duration: Int)

    fun isAccessibilityServiceEnabled(): Boolean {
        return false
    }
}
