/*
 * Holds a bottom sheet's config and its current content as a state flow that starts at
 * DefaultBottomSheetProvider; config can be set only from inside this module.
 */
package com.calnono.flame.components.view.bottomsheet

import androidx.lifecycle.ViewModel
import app.bottomsheet2.BottomSheetConfig
import app.bottomsheet2.DefaultBottomSheetProvider
import app.bottomsheet2.TextFieldModalContent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

open class BottomSheetViewModel: ViewModel() {
    var config: BottomSheetConfig = BottomSheetConfig()
        internal set

    private val mutableState = MutableStateFlow<TextFieldModalContent>(DefaultBottomSheetProvider)
    val state: StateFlow<TextFieldModalContent> = mutableState

    fun updateState(data: TextFieldModalContent) {
        // Setting a constant replaces the whole content, and StateFlow emits nothing when the new
        // value equals the current one.
        mutableState.update { data }
    }
}
