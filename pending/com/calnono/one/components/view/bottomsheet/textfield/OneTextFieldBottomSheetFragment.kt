/*
 * Shows a text field inside a bottom sheet, driven by a OneTextFieldConfig that some other code
 * puts into the shared Store beforehand. The UI reads that config through a property delegate,
 * renders OneTextFieldView with it, and on a text change calls the config's onConfirm callback and
 * then dismisses the parent bottom sheet. When the view is destroyed, the config entry in the
 * store is set to null.
 */
package com.calnono.one.components.view.bottomsheet.textfield

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.fragment.app.Fragment
import com.calnono.one.components.extension.dismissParentBottomSheet
import com.calnono.one.ui.compose.bridge.ComposeFragment
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import app.store.Store
import app.store.StoreHolder
import textfield.OneTextFieldConfig
import textfield.OneTextFieldView

@ContributesMultibinding(AppScope::class, boundType = Fragment::class)
class OneTextFieldBottomSheetFragment(override val store: Store): ComposeFragment(), StoreHolder {

    /**
     * There is no backing field: each read and write goes to the shared store under a key built
     * from the config class, so a null value means nothing is rendered.
     */
    private var oneTextFieldConfig: OneTextFieldConfig? by SharedDataDelegate()

    @Composable
    override fun UI() {
        oneTextFieldConfig?.let { config ->
            val onTextChanged = remember(config, this) { { text: CharSequence ->
                config.onConfirm.invoke(text)
                // Runs after onConfirm, so the callback sees the text before the sheet goes away.
                this@OneTextFieldBottomSheetFragment.dismissParentBottomSheet()
            } }
            OneTextFieldView(config = config, onTextChanged = onTextChanged)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Writes null under the shared key, so a later read in this or another holder of the same
        // store no longer sees this config.
        oneTextFieldConfig = null
    }

    private class SharedDataDelegate : ReadWriteProperty<StoreHolder, OneTextFieldConfig?> {
        override fun getValue(thisRef: StoreHolder, property: KProperty<*>): OneTextFieldConfig? =
            thisRef.store[OneTextFieldConfig::class.java.canonicalName ?: OneTextFieldConfig::class.java.name] as OneTextFieldConfig?

        override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: OneTextFieldConfig?) {
            thisRef.store.put(OneTextFieldConfig::class.java.canonicalName ?: OneTextFieldConfig::class.java.name, value)
        }

    }
}
