/*
 * Info sheet shown after a successful registration. Launcher.show builds the sheet from string
 * resource ids plus a fixed confirm label and success icon, then shows it using the class's simple
 * name as the tag. onAttach takes ValsarexInjector from the application component, which sets
 * registrationFlow. The lazily created view model depends on that field. Both the
 * onCheckBoxChanged override and a cancel dismissal emit the registration success event.
 */
package com.calnono.one.pl.valsarex.ui.ui.dialog

import android.content.Context
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.calnono.one.pl.valsarex.ui.registration.ValsarexRegistrationContainerViewModel
import com.calnono.one.pl.valsarex.ui.registration.ValsarexRegistrationContainerViewModelFactory
import com.calnono.one.pl.valsarex.ui.ui.dialog.ValsarexInfoBottomSheet.InfoBottomSheetData
import component.ComponentProvider
import app.res2.DrawableIds
import javax.inject.Inject
import FD.ValsarexInjector
import app.resources5.LocalizedStrings
import resources.StringIds
import app.viewmodel.LambdaViewModelFactory

class ValsarexRegistrationSuccessInfoBottomSheet : ValsarexInfoBottomSheet() {

    /**
     * Set by injector.inject in onAttach. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var registrationFlow: ValsarexRegistrationContainerViewModelFactory

    companion object Launcher {
        fun show(
            fragmentManager: FragmentManager,
            stringLoader: LocalizedStrings,
            @StringRes titleTextRes: Int,
            @StringRes descriptionTextRes: Int? = null
        ) {
            ValsarexRegistrationSuccessInfoBottomSheet().apply {
                setInfoData(
                    InfoBottomSheetData(
                        title = stringLoader.getString(titleTextRes).toString(),
                        description = descriptionTextRes?.let {
                            stringLoader.getString(it).toString()
                        } ?: "",
                        confirmButtonText = stringLoader.getString(StringIds.success_confirm_button).toString(),
                        icon = DrawableIds.icon_success
                    )
                )
            }.show(fragmentManager,
                ValsarexRegistrationSuccessInfoBottomSheet::class.simpleName)
        }
    }

    /**
     * Created on first access, in the store of the owner returned by viewModelStoreOwner(). First
     * access must come after onAttach, because the factory lambda reads registrationFlow.
     */
    private val viewModel: ValsarexRegistrationContainerViewModel by viewModels({ viewModelStoreOwner() }) {
        LambdaViewModelFactory(registrationFlow, this)
    }

    override fun onCheckBoxChanged(checkBoxChecked: Boolean) {
        // The event is emitted whatever the value of checkBoxChecked.
        viewModel.emmitRegistrationSuccessEvent()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Resolves the valsarex injector from the application's component.
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component() as? ValsarexInjector }
        // When the application does not expose ValsarexInjector, the sheet fails here, before any
        // injected field is read.
        if (injector == null) {
            val simpleName = ValsarexInjector::class.java.simpleName
            error(
                "Unable to find bindings for " + simpleName +
                    " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                    simpleName + ">()`."
            )
        }
        // Runs after super.onAttach, so registrationFlow is set before the view model can first be
        // created.
        injector.inject(this)
    }

    override fun dismissWithCancel() {
        // Cancelling emits the same success event as the confirm path. It does so before the base
        // dismissal runs.
        viewModel.emmitRegistrationSuccessEvent()
        super.dismissWithCancel()
    }
}
