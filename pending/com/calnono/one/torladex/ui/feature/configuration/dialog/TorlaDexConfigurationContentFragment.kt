/*
 * Shows a Compose bottom-sheet panel that offers to update permissions or remove a connection. The
 * panel is driven by a DeleteBankDialogDataConfig kept in the fragment's Store. onAttach finds a
 * TorlaDexInjector on the application context and passes the fragment to it. The config property
 * is then read through a delegate that looks it up in store under the config class's name. UI
 * draws buttons only while that lookup is non-null, and each button runs one callback from the
 * config before it dismisses the parent bottom sheet.
 */
package com.calnono.one.torladex.ui.feature.configuration.dialog

import android.content.Context
import app.store.Store
import app.store.StoreHolder
import app.theme2.AppColorPalette
import app.torladex.tags.TorlaDexConfigurationTags
import strings.ResourceIds
import app.ui.wrapper.FlameImage
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.view.button.ButtonColors
import com.calnono.flame.components.view.button.ButtonSize
import com.calnono.flame.components.view.button.PelmeTor
import com.calnono.one.components.extension.dismissParentBottomSheet
import com.calnono.one.torladex.ui.feature.configuration.TorlaDexConfigurationDelegate
import com.calnono.one.ui.compose.bridge.ComposeFragment
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import torladex.di.TorlaDexInjector
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import component.ComponentProvider
import ui.resources2.DrawableIds

class TorlaDexConfigurationContentFragment : ComposeFragment(), StoreHolder {

    /**
     * This is lateinit and nothing in this class assigns it, so it must be set before the config
     * property is read; an earlier read throws UninitializedPropertyAccessException.
     */
    override lateinit var store: Store

    /**
     * This property has no backing field. Every read and write goes to store, so it reflects
     * whatever another holder of the same store last put under the config key.
     */
    private var oneDeleteBankDialogDataConfig by DeleteBankDialogConfigDelegate()

    companion object {
        // This is wired to the update-permissions button. The openManageBanksOffer callback runs
        // only if both the config and the callback are non-null, but the sheet is dismissed in
        // every case.
        private fun onDeleteConfirm(
            fragment: TorlaDexConfigurationContentFragment,
        ) {
            fragment.oneDeleteBankDialogDataConfig?.openManageBanksOffer?.invoke()
            fragment.dismissParentBottomSheet()
        }

        // This is wired to the remove-connection button. It mirrors onDeleteConfirm but invokes
        // showRemoveStep, and it also dismisses the sheet even when the config is null.
        private fun onDeleteCancel(
            fragment: TorlaDexConfigurationContentFragment,
        ) {
            fragment.oneDeleteBankDialogDataConfig?.showRemoveStep?.invoke()
            fragment.dismissParentBottomSheet()
        }
    }

    // Reads and writes the dialog config in the holder's store, keyed by the config class name.
    private class DeleteBankDialogConfigDelegate :
        ReadWriteProperty<StoreHolder, TorlaDexConfigurationDelegate.DeleteBankDialogDataConfig?> {
        /**
         * canonicalName is null for local and anonymous classes, so the name fallback keeps the
         * key non-null. getValue and setValue must build the same key, or a value that was put
         * could not be read back.
         */
        override fun getValue(
            thisRef: StoreHolder,
            property: KProperty<*>,
        ): TorlaDexConfigurationDelegate.DeleteBankDialogDataConfig? =
            thisRef.store.get(TorlaDexConfigurationDelegate.DeleteBankDialogDataConfig::class.java.canonicalName ?: TorlaDexConfigurationDelegate.DeleteBankDialogDataConfig::class.java.name)

        /**
         * Assigning null still calls put with the same key, so how a null value is stored is up to
         * Store.
         */
        override fun setValue(
            thisRef: StoreHolder,
            property: KProperty<*>,
            value: TorlaDexConfigurationDelegate.DeleteBankDialogDataConfig?,
        ) = thisRef.store.put(
            TorlaDexConfigurationDelegate.DeleteBankDialogDataConfig::class.java.canonicalName
                ?: TorlaDexConfigurationDelegate.DeleteBankDialogDataConfig::class.java.name,
            value,
        )
    }

    @Composable
    override fun UI() {
        // When no config is in the store, nothing is composed and the sheet's content is empty.
        oneDeleteBankDialogDataConfig?.let {
            Column(
                modifier = Modifier
                    .background(AppColorPalette.color06)
                    .padding(top = 24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The update-permissions button appears only when showEvlaRenPermissions is
                    // true. With false, the remove-connection button is the only one shown.
                    if (it.showEvlaRenPermissions) {
                        PelmeTor(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 16.dp, bottom = 24.dp, end = 16.dp),
                            colors = ButtonColors.SecondaryColors,
                            buttonSize = ButtonSize.Medium(
                                rightIcon = FlameImage.Resource(
                                    DrawableIds.updatePermissionsIcon,
                                ),
                            ),
                            buttonText = StringLoader.getString(ResourceIds.updatePermissionsButtonText),
                            isEnabled = true,
                            buttonLabel = TorlaDexConfigurationTags().updatePermissionsButton,
                            onClick = {
                                onDeleteConfirm(this@TorlaDexConfigurationContentFragment)
                            },
                        )
                    }
                    // This button is composed whenever a config exists, whatever the permission
                    // flag says.
                    PelmeTor(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, bottom = 24.dp, end = 16.dp),
                        colors = ButtonColors.TertiaryColors,
                        buttonSize = ButtonSize.Medium(
                            rightIcon = FlameImage.Resource(
                                DrawableIds.removeConnectionIcon,
                            ),
                        ),
                        buttonText = StringLoader.getString(ResourceIds.removeConnectionButtonText),
                        isEnabled = true,
                        buttonLabel = TorlaDexConfigurationTags().removeConnectionButton,
                        onClick = {
                            onDeleteCancel(this@TorlaDexConfigurationContentFragment)
                        },
                    )
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        // super.onAttach runs first, so the fragment is attached before requireContext is called
        // below, which would otherwise throw.
        super.onAttach(context)
        // This yields null when the application context is not a ComponentProvider or its
        // component is not a TorlaDexInjector, and error() then throws
        // IllegalStateException.
        val injector = sequenceOf<Context>(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? TorlaDexInjector }
            ?: run {
                val simpleName = TorlaDexInjector::class.java.simpleName
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`.",
                )
            }
        // The injector receives the fragment only after a successful lookup; the error branch
        // throws before this line.
        injector.inject(this)
    }
}
