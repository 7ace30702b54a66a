/*
 * Declares an empty view model with no dependencies, which Anvil binds as a ViewModel into
 * AppScope's multibinding.
 */
package com.calnono.one.helloworld.ui.operative.testoperative.otp

import androidx.lifecycle.ViewModel
import com.squareup.anvil.annotations.ContributesMultibinding
import javax.inject.Inject
import injection.config.AppScope
@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class TestOperativeOtpViewModel @Inject constructor() : ViewModel()
