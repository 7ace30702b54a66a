/*
 * Shows a login-required info sheet with a caller-chosen title and description, a fixed confirm
 * text and a fixed icon. showSheet creates the instance and fills infoData before show, so the
 * content lambda finds the data when it runs. The sheet is then shown under a tag equal to the
 * class's simple name. The checkbox callback only dismisses the sheet.
 */
package com.calnono.one.pl.valsarex.ui.ui.dialog

import android.content.Context
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import designsystem.R as DesignR
import component.ComponentProvider
import FD.ValsarexInjector
import localization.R
import com.calnono.one.ui.compose.text.stringloader.StringLoader

class ValsarexLoginRequiredInfoBottomSheet : ValsarexInfoBottomSheet() {

    companion object {

        /**
         * Both resource ids are resolved to strings here, so the sheet holds plain text rather
         * than ids. cancelButtonText and checkBoxText keep their empty defaults.
         */
        fun showSheet(
            fragmentManager: FragmentManager,
            stringLoader: StringLoader,
            @StringRes titleTextRes: Int,
            @StringRes descriptionTextRes: Int
        ) {
            ValsarexLoginRequiredInfoBottomSheet().apply {
                infoData = InfoBottomSheetData(
                    title = stringLoader.getString(titleTextRes).toString(),
                    description = stringLoader.getString(descriptionTextRes).toString(),
                    confirmButtonText = stringLoader.getString(R.string.on_boarding_bottom_got_it).toString(),
                    icon = DesignR.drawable.ic_big_loanScoreKO_60
                )
            }.also {
                it.show(
                    fragmentManager,
                    ValsarexLoginRequiredInfoBottomSheet::class.simpleName
                )
            }
        }
    }

    override fun onCheckBoxChanged(checkBoxChecked: Boolean) {
        // Dismisses whatever the checked value is. Allowing state loss lets the dismissal go ahead
        // even after the host has saved its state.
        dismissAllowingStateLoss()
    }

    override fun onAttach(context: Context) {
        // When this returns, the base class has already injected the fields and set config. The
        // lookup below injects the same fields again.
        super.onAttach(context)
        // Looks up the injector exposed by the application's component provider
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.provideComponent() as? ValsarexInjector }
            ?: run {
                val simpleName = ValsarexInjector::class.java.simpleName
                error(
                    "Unable to find bindings for " + simpleName +
                        " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                        simpleName + ">()`."
                )
            }
        injector.inject(this)
    }
}
