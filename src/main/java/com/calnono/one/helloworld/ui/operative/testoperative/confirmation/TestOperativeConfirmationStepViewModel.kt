/*
 * Declares an empty ViewModel with an injectable no-argument constructor and contributes it to the
 * AppScope ViewModel multibinding through Anvil.
 */
package com.calnono.one.helloworld.ui.operative.testoperative.confirmation

import androidx.lifecycle.ViewModel
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import javax.inject.Inject

@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
class TestOperativeConfirmationStepViewModel @Inject constructor() : ViewModel()
