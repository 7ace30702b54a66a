/*
 * Shows a SWIFT helper image in a bottom sheet, using the same layout as the IBAN sheet. onAttach
 * injects dependencies and settles the language from the arguments or settings. onViewCreated uses
 * that language both for the remote image path and for the bundled fallback drawable. The icon's
 * content description joins a localized title and description, and accessibility focus moves to
 * the icon once the image has loaded.
 */
package com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.ibanswift

import accessibility.setAccessibilityFocus
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.calnono.one.domain.common.locale.AppLanguage
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.sendmoneyone.ui.databinding.TransferOneIbanSwiftBottomSheetFragmentBinding
import component.ComponentProvider
import sendmoney.utils.swiftHelperImagePath
import app.sendmoney.inject2.SendMoneyFragmentInjector
import javax.inject.Inject
import app.resources5.LocalizedStrings
import localization.StringIds
import currency.format.CurrencyFormatOptions
import res.DrawableIds
import res.LayoutIds

class SendMoneySwiftBottomSheetFragment : Fragment(LayoutIds.transferOneIbanSwiftBottomSheetFragment) {

    private val bindingDelegate: TransferOneIbanSwiftBottomSheetFragmentBinding by FragmentViewBindingDelegate(this, TransferOneIbanSwiftBottomSheetFragmentBinding::class.java)

    @Inject
    lateinit var imageManager: ImageManager

    @Inject
    lateinit var settings: CurrencyFormatOptions

    @Inject
    lateinit var stringProvider: LocalizedStrings

    /**
     * Empty until onAttach sets it. An empty value falls through to the English fallback drawable.
     */
    private var language: String = ""

    // PROPERTIES ####################################################################################################

    private val flagResId: Int
        get() = when (language) {
            // Matched on language codes, whereas the IBAN sheet matches on countries. Any language
            // other than Spanish, Portuguese and Polish, English included, uses the English
            // drawable.
            AppLanguage.SPANISH.language -> DrawableIds.swiftHelperEs
            AppLanguage.PORTUGUESE.language -> DrawableIds.swiftHelperPt
            AppLanguage.POLISH.language -> DrawableIds.swiftHelperPl
            else -> DrawableIds.swiftHelperEn
        }

    // LIFECYCLE ########################################################################################################
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the send money component exposed by the application and injects this fragment
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.provideComponent() as? SendMoneyFragmentInjector }
            ?: error(
                "Unable to find bindings for ${SendMoneyFragmentInjector::class.java.simpleName} in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<${SendMoneyFragmentInjector::class.java.simpleName}>()`."
            )
        injector.inject(this)
        // Runs after inject because settings is an injected lateinit. An explicit current_language
        // argument wins over the settings value.
        language = requireArguments().getString("current_language") ?: settings.currentLanguage()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binding@ label lets the load callback below refer to the binding itself rather than
        // to the inner ibanSwiftIcon receiver.
        with(bindingDelegate) binding@{
            with(ibanSwiftIcon) {
                // Title and description are joined with a period and a space, e.g. "Title.
                // Description", so a screen reader reads both as one label.
                contentDescription =
                    "${stringProvider.getString(StringIds.swiftHelperTitle)}. ${
                        stringProvider.getString(
                            StringIds.swiftHelperDescription
                        )
                    }"
                // The arguments are positional: the path built from the language, the relative URL
                // type, the target view, and flagResId as the error image.
                imageManager.loadImage(
                    swiftHelperImagePath(language),
                    ImageManager.ResType.URL_RELATIVE,
                    ibanSwiftIcon,
                    flagResId,
                    onImageLoaded = {
                        onDrawableLoaded(this@binding)
                    }
                )
            }
        }
    }

    /**
     * Receives the whole binding but moves focus only to its icon.
     */
    private fun onDrawableLoaded(binding: TransferOneIbanSwiftBottomSheetFragmentBinding) {
        setAccessibilityFocus(binding.ibanSwiftIcon)
    }

    companion object
}
