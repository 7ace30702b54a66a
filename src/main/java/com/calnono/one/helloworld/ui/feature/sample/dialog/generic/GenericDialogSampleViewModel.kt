/*
 * Holds the sample dialog's buttons layout in a MutableLiveData that starts at HORIZONTAL. The
 * fragment observes the read-only buttonsLayout and writes currentButtonsLayout from its radio
 * group. Anvil contributes it to the AppScope ViewModel multibinding.
 */
package com.calnono.one.helloworld.ui.feature.sample.dialog.generic

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calnono.one.presentation.view.dialog.generic.CustomGenericDialogFragment.ButtonsLayout
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class GenericDialogSampleViewModel : ViewModel() {

    private val buttonsLayoutState = MutableLiveData(ButtonsLayout.HORIZONTAL)
    val buttonsLayout: LiveData<ButtonsLayout> = buttonsLayoutState

    /**
     * The getter returns HORIZONTAL if the value is null. The setter uses setValue, which notifies
     * observers synchronously and requires the main thread.
     */
    var currentButtonsLayout: ButtonsLayout
        get() = buttonsLayoutState.value ?: ButtonsLayout.HORIZONTAL
        set(value) {
            buttonsLayoutState.value = value
        }

}
