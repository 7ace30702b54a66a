/*
 * Shows a bottom sheet that asks the user to confirm revoking an autopay agreement, and injects
 * itself from the application's component when attached. The caller supplies the action to run on
 * confirmation. Cancel only closes the sheet.
 */
package com.calnono.one.pl.personalarea.ui.feature.autopayConsents

import android.content.Context
import com.calnono.flame.components.view.bottomsheet.BottomSheet
import com.calnono.flame.components.view.bottomsheet.BottomSheetContent as BottomSheetConfig
import component.ComponentProvider
import app.personalarea.injection.PersonalAreaInjector

class PolandPersonalAreaAutopayRevokeAgreementBottomSheet(private val onRevokeAgreementClick: () -> Unit) :
    BottomSheet() {
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Finds the personal area component exposed by the application context
        var injector: PersonalAreaInjector? = null
        for (candidate in sequenceOf(requireContext().applicationContext)) {
            injector = (candidate as? ComponentProvider)?.provideComponent() as? PersonalAreaInjector
            if (injector != null) break
        }
        // Reaching this means the application context is not a ComponentProvider or its component
        // is not a PersonalAreaInjector. The sheet fails at attach time instead of running without
        // its dependencies.
        if (injector == null) {
            val simpleName = PersonalAreaInjector::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        injector.inject(this)
    }

    override val ui: BottomSheetConfig get() {
        return BottomSheetConfig.Compose {
            // dismiss runs before the callback, so the sheet is already closing when the caller's
            // revoke action starts.
            PolandPersonalAreaAutopayRevokeAgreementView(
                onRevokeClick = {
                    dismiss()
                    onRevokeAgreementClick.invoke()
                },
                onCancelClick = { dismiss() }
            )
        }
    }
}
