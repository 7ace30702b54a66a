/*
 * Stateless ViewModel for the summary step, contributed into the AppScope multibinding of
 * ViewModel so it can be provided by type.
 */
package com.calnono.one.helloworld.ui.operative.testoperative.summary

import androidx.lifecycle.ViewModel
import com.squareup.anvil.annotations.ContributesMultibinding
import javax.inject.Inject
import injection.config.AppScope
@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
class TestOperativeSummaryStepViewModel @Inject constructor() : ViewModel()
