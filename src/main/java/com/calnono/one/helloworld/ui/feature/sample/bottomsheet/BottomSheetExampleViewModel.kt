/*
 * Holds the sheet's texts and button actions as mutable fields, defaulting to blank strings and
 * null actions, which the fragment treats as "hide" or "no action". The Anvil annotation
 * contributes it to AppScope as a ViewModel multibinding.
 */
package com.calnono.one.helloworld.ui.feature.sample.bottomsheet

import androidx.lifecycle.ViewModel
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
class BottomSheetExampleViewModel : ViewModel() {
    var title: String = ""
    var subtitle: String = ""
    var primaryButtonText: CharSequence = ""
    var secondaryButtonText: CharSequence = ""
    private var message: CharSequence = ""
    /**
     * A null action leaves the matching button only dismissing the sheet.
     */
    var primaryAction: (() -> Unit)? = null
    var secondaryAction: (() -> Unit)? = null
}
