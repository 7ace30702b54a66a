/*
 * Shows a bottom sheet that reports a registration error and emits a registration-failed event
 * through a shared registration container view model. The event is sent when the checkbox changes
 * and also when the sheet is dismissed with cancel. The companion `show` fills the sheet from
 * localized strings and displays it. `onAttach` must inject `registrationLoader` before the lazy
 * view model is first used, because its factory reads that field.
 */
package com.calnono.one.pl.valsarex.ui.ui.dialog

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.calnono.one.pl.valsarex.ui.registration.ValsarexRegistrationContainerViewModel
import com.calnono.one.pl.valsarex.ui.registration.ValsarexRegistrationContainerViewModelFactory
import component.ComponentProvider
import design.DesignIcons
import FD.ValsarexInjector
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import viewmodel.AssistedViewModelFactory
import javax.inject.Inject

class ValsarexRegistrationErrorInfoBottomSheet: ValsarexInfoBottomSheet() {

    /**
     * Set by `injector.inject(this)` in `onAttach`; reading it earlier throws
     * `UninitializedPropertyAccessException`.
     */
    @Inject
    lateinit var registrationLoader: ValsarexRegistrationContainerViewModelFactory

    /**
     * The factory lambda runs only on first access, so it wraps the already-injected
     * `registrationLoader` together with this fragment in an `AssistedViewModelFactory`.
     */
    private val viewModel: ValsarexRegistrationContainerViewModel by viewModels(
        ownerProducer = { viewModelOwner() },
        factoryProducer = { AssistedViewModelFactory(registrationLoader, this) }
    )

    override fun onCheckBoxChanged(checkBoxChecked: Boolean) {
        // Any toggle emits the failed event, whatever the checked value.
        viewModel.emmitRegistrationFailedEvent()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The injector is exposed by the component of the application context
        val injector = sequenceOf(requireContext().applicationContext)
            .mapNotNull { (it as? ComponentProvider)?.provideComponent() as? ValsarexInjector }
            .firstOrNull()
            ?: error(
                "Unable to find bindings for ${ValsarexInjector::class.java.simpleName} in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<${ValsarexInjector::class.java.simpleName}>()`."
            )
        // If the application component does not implement `ValsarexInjector`, `error` throws first
        // and `registrationLoader` stays uninitialized.
        injector.inject(this)
    }

    override fun dismissWithCancel() {
        // The event is emitted before the base dismissal runs, so cancelling reports the failure
        // just as the checkbox does.
        viewModel.emmitRegistrationFailedEvent()
        super.dismissWithCancel()
    }

    companion object {

        fun show(
            fragmentManager: FragmentManager,
            stringLoader: LocalizedStrings,
            titleTextRes: Int,
            descriptionTextRes: Int?
        ) {
            val infoDialog = ValsarexRegistrationErrorInfoBottomSheet()
            infoDialog.setInfoData(InfoBottomSheetData(
                title = stringLoader.getString(titleTextRes).toString(),
                description = descriptionTextRes?.let{ stringLoader.getString(descriptionTextRes).toString() } ?: "",
                acceptButtonText = stringLoader.getString(ResourceIds2.acceptLabel).toString(),
                iconRes = DesignIcons.info,
            ))
            // The tag is this class's simple name.
            infoDialog.show(fragmentManager, ValsarexRegistrationErrorInfoBottomSheet::class.simpleName)
        }
    }
}
