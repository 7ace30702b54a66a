/*
 * Gives Dagger a static hook that sets the analytics tracker field on the OTP fragment.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.payee.edit.view.otp

import analytics2.AnalyticsTracker
import dagger.MembersInjector

public class EditPayeeOneOtpFragment_MembersInjector : MembersInjector<EditPayeeOneOtpFragment> {
  public companion object {
    @JvmStatic
    public fun injectTracker(instance: EditPayeeOneOtpFragment, tracker: AnalyticsTracker) {
      // The fragment's tracker field is filled by this plain assignment.
      instance.tracker = tracker
    }
  }
}
