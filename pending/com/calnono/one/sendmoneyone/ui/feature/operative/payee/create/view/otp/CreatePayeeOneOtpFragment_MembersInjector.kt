/*
 * Gives a CreatePayeeOneOtpFragment its analytics tracker through a static helper, so injection
 * can set the field after the fragment is built.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.payee.create.view.otp

import analytics2.AnalyticsTracker
import annotations.MethodMarker
import dagger.MembersInjector

public class CreatePayeeOneOtpFragment_MembersInjector :
    MembersInjector<CreatePayeeOneOtpFragment> {

  public companion object {
    @JvmStatic
    @MethodMarker
    public fun injectTracker(instance: CreatePayeeOneOtpFragment, tracker: AnalyticsTracker): Unit {
      instance.tracker = tracker
    }
  }
}
