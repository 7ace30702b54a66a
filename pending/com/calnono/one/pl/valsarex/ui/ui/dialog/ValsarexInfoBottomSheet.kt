/*
 * Provides a base bottom sheet that renders an InfoBottomSheetData through a Compose content block
 * and leaves the checkbox reaction to subclasses. On attach, the application context's component
 * is cast to ValsarexInjector, which injects the factory and string loader. The default sheet
 * model is built only after that, because it needs the string loader. The ui getter reads infoData
 * each time it runs, and config reads and writes the private bottomSheetModel field.
 */
package com.calnono.one.pl.valsarex.ui.ui.dialog

import android.content.Context
import androidx.annotation.DrawableRes
import com.calnono.flame.components.view.bottomsheet.BottomSheet
import com.calnono.flame.components.view.bottomsheet.BottomSheetContent as BottomSheetConfigBuilder
import com.calnono.flame.components.view.bottomsheet.SheetStateType
import component.ComponentProvider
import FD.ValsarexInjector
import javax.inject.Inject
import localization.R
import app.resources5.LocalizedStrings as StringLoader
import app.bottomsheet2.BottomSheetConfig
import app.viewmodel2.ViewModelFactory

/**
 * Subclasses fill infoData before show(). The config is built in onAttach, so config returns
 * null before the sheet is attached.
 */
abstract class ValsarexInfoBottomSheet : BottomSheet() {

    /**
     * Filled by injection in onAttach; subclasses pass it to viewModels as the factory.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var stringLoader: StringLoader

    protected var infoData: InfoBottomSheetData? = null

    private var bottomSheetModel: BottomSheetConfig? = null

    /**
     * Builds a collapsed, non-cancelable sheet whose content description header is the localized
     * close string. It reads stringLoader, so it works only after injection.
     */
    private fun createDefaultSheetModel(): BottomSheetConfig {
        return BottomSheetConfig(
            type = SheetStateType.CollapsedState,
            contentDescription = BottomSheetConfig.BottomSheetContentDescription(
                header = stringLoader.getString(R.string.bottomsheet_close).toString()
            ),
            isCancelable = false
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the injector exposed by the application's component provider
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.provideComponent() as? ValsarexInjector }
            ?: run {
                // Reached when the application context is not a ComponentProvider or its component
                // is not a ValsarexInjector. error() throws IllegalStateException.
                val simpleName = ValsarexInjector::class.java.simpleName
                error(
                    "Unable to find bindings for " + simpleName +
                        " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                        simpleName + ">()`."
                )
            }
        injector.inject(this)
        // Must follow inject, because createDefaultSheetModel reads the lateinit stringLoader.
        // Swapping the two lines throws UninitializedPropertyAccessException.
        config = (createDefaultSheetModel())
    }

    override val ui: BottomSheetConfigBuilder get() = BottomSheetConfigBuilder.Compose {
        // When infoData is null the lambda emits nothing, so the sheet shows no body.
        infoData?.let {
            // The checkbox callback is bound to the subclass's onCheckBoxChanged.
            ValsarexInfoBottomSheetContent(data = it, onCheckBoxClick = ::onCheckBoxChanged)
        }
    }

    abstract fun onCheckBoxChanged(checkBoxChecked: Boolean)

    override var config: BottomSheetConfig?
        get() = bottomSheetModel
        set(config) {
            bottomSheetModel = config
        }

    /**
     * Only icon lacks a default; every text field defaults to an empty string.
     */
    data class InfoBottomSheetData(
        val title: String = "",
        val description: String = "",
        val confirmButtonText: String = "",
        val cancelButtonText: String = "",
        val checkBoxText: String = "",
        @DrawableRes val icon: Int
    )
}
