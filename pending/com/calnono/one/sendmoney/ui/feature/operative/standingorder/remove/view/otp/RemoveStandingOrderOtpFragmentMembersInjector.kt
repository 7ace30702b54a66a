/*
 * Sets the stepBarManager field of a RemoveStandingOrderOtpFragment from a static method.
 * @JvmStatic makes it callable on the class from Java, and each call simply replaces the previous
 * value.
 */
package com.calnono.one.sendmoney.ui.feature.operative.standingorder.remove.view.otp

import injection.MembersInjectorMarker
import progressbar.holder.CustomProgressBarHolder

class RemoveStandingOrderOtpFragmentMembersInjector : MembersInjectorMarker<RemoveStandingOrderOtpFragment> {

    companion object {

        @JvmStatic
        fun injectStepBarManager(
            instance: RemoveStandingOrderOtpFragment,
            stepBarManager: CustomProgressBarHolder
        ) {
            instance.stepBarManager = stepBarManager
        }
    }
}
