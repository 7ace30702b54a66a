/*
 * An empty view model that Anvil contributes to the AppScope multibinding as a ViewModel, and the
 * test operative dialog calls reset on it.
 */
package com.calnono.one.helloworld.ui.operative.testoperative

import androidx.lifecycle.ViewModel
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class TestOperativeViewModel : ViewModel() {

    fun reset() {

    }
}
