/*
 * A view model with no state, built through an injectable no-argument constructor and added to the
 * app-scope `ViewModel` multibinding.
 */
package com.calnono.one.helloworld.ui.feature.examplesection

import androidx.lifecycle.ViewModel
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import javax.inject.Inject

@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
class ExampleSectionViewModel @Inject constructor() :
    ViewModel()
