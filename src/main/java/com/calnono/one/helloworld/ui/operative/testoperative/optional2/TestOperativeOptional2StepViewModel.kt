/*
 * An empty view model for this step, with no state or logic.
 */
package com.calnono.one.helloworld.ui.operative.testoperative.optional2

import androidx.lifecycle.ViewModel
import com.squareup.anvil.annotations.ContributesMultibinding
import javax.inject.Inject
import injection.config.AppScope
/**
 * Anvil contributes it to the AppScope ViewModel multibinding.
 */
@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class TestOperativeOptional2StepViewModel @Inject constructor() : ViewModel()
