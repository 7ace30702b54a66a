/*
 * Info sheet telling the user the feature is unavailable. Launcher.show fills the title,
 * description, button label and icon from fixed string and drawable ids. It then shows the sheet
 * using the class's simple name as the tag. Both the onCheckBoxChanged override and a cancel
 * dismissal call popBackStackIfAdded. onAttach only runs the injector, since this class declares
 * no injected field of its own.
 */
package com.calnono.one.pl.valsarex.ui.ui.dialog

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.calnono.one.pl.valsarex.ui.ui.dialog.ValsarexInfoBottomSheet.InfoBottomSheetData
import component.ComponentProvider
import app.res2.DrawableIds
import FD.ValsarexInjector
import app.common.view.popBackStackIfAdded
import app.resources5.LocalizedStrings
import resources.StringIds

class ValsarexUnavailableBottomSheet : ValsarexInfoBottomSheet() {

    companion object Launcher {
        fun show(
            fragmentManager: FragmentManager,
            stringLoader: LocalizedStrings
        ) {
            ValsarexUnavailableBottomSheet().apply {
                setInfoData(
                    InfoBottomSheetData(
                        title = stringLoader.getString(StringIds.valsarex_unavailable_title)
                            .toString(),
                        description = stringLoader.getString(StringIds.valsarex_unavailable_desc)
                            .toString(),
                        confirmButtonText = stringLoader.getString(StringIds.valsarex_unavailable_button)
                            .toString(),
                        icon = DrawableIds.icon_unavailable
                    )
                )
            }.show(fragmentManager, ValsarexUnavailableBottomSheet::class.simpleName)
        }
    }

    override fun onCheckBoxChanged(checkBoxChecked: Boolean) {
        // checkBoxChecked is ignored. popBackStackIfAdded runs first, then
        // dismissAllowingStateLoss, which dismisses even after the host has saved its state
        // instead of throwing.
        this.popBackStackIfAdded()
        this.dismissAllowingStateLoss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Resolves the valsarex injector from the application's component.
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component() as? ValsarexInjector }
        // error() throws IllegalStateException when the application's component does not provide
        // ValsarexInjector. Past this check, injector is non-null.
        if (injector == null) {
            val simpleName = ValsarexInjector::class.java.simpleName
            error(
                "Unable to find bindings for " + simpleName +
                    " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                    simpleName + ">()`."
            )
        }
        // Runs after super.onAttach, with the sheet itself as the injection target.
        injector.inject(this)
    }

    override fun dismissWithCancel() {
        // Here the base dismissal runs first and popBackStackIfAdded second, the reverse of the
        // order in onCheckBoxChanged.
        super.dismissWithCancel()
        this.popBackStackIfAdded()
    }
}
