/*
 * Declares an empty ViewModel and, through Anvil, contributes it to the AppScope multibinding
 * keyed on ViewModel.
 */
package com.calnono.one.helloworld.ui.operative.testoperative.optional1

import androidx.lifecycle.ViewModel
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class TestOperativeOptional1ViewModelBinding: ViewModel()
