/*
 * Shows an IBAN helper image in a bottom sheet. onAttach injects dependencies, then resolves the
 * country code, language and current country from the arguments and settings. onViewCreated loads
 * a remote image from a relative path built from those three values. If loading fails, a bundled
 * drawable chosen by country is shown instead. Once the image has loaded, accessibility focus
 * moves to it.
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
import app.sendmoney.mapping.SendMoneyViewHelper
import sendmoney.utils.ibanHelperImagePath
import app.sendmoney.inject2.SendMoneyFragmentInjector
import javax.inject.Inject
import app.resources5.LocalizedStrings
import localization.StringIds
import currency.format.CurrencyFormatOptions
import res.DrawableIds
import res.LayoutIds

class SendMoneyIbanBottomSheetFragment(
) : Fragment(LayoutIds.transferOneIbanSwiftBottomSheetFragment) {

    private val binding: TransferOneIbanSwiftBottomSheetFragmentBinding by FragmentViewBindingDelegate(
        this,
        TransferOneIbanSwiftBottomSheetFragmentBinding::class.java
    )

    @Inject
    lateinit var imageManager: ImageManager

    @Inject
    lateinit var stringProvider: LocalizedStrings

    @Inject
    lateinit var settings: CurrencyFormatOptions

    @Inject
    lateinit var dependency: SendMoneyViewHelper

    private var countryCode: String? = null
    private var language: String? = null
    private var country: String? = null

    /**
     * The bundled fallback image is picked by the country from settings, not by the country_code
     * argument. A country outside the four listed, or null before onAttach, gets the English
     * drawable.
     */
    private val flagResId: Int
        get() = when (country) {
            AppLanguage.SPANISH.country -> DrawableIds.ibanHelperEs
            AppLanguage.PORTUGUESE.country -> DrawableIds.ibanHelperPt
            AppLanguage.POLISH.country -> DrawableIds.ibanHelperPl
            AppLanguage.ENGLISH.country -> DrawableIds.ibanHelperEn
            else -> DrawableIds.ibanHelperEn
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the send money component exposed by the application and injects this fragment
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.provideComponent() as? SendMoneyFragmentInjector }
            ?: error(
                "Unable to find bindings for ${SendMoneyFragmentInjector::class.java.simpleName} in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<${SendMoneyFragmentInjector::class.java.simpleName}>()`."
            )
        // Injection has to come first. settings is an injected lateinit, so the fallback reads
        // below would otherwise throw UninitializedPropertyAccessException.
        injector.inject(this)
        // requireArguments throws if the fragment was created without a Bundle. A missing key only
        // triggers the fallback: language follows settings, and countryCode defaults to the
        // English country.
        language = requireArguments().getString("current_language") ?: settings.currentLanguage()
        countryCode = requireArguments().getString("country_code") ?: AppLanguage.ENGLISH.country
        country = settings.currentCountry()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.ibanSwiftIcon) {
            contentDescription = stringProvider.getString(StringIds.ibanHelperContentDescription)
            // The relative path depends on all three values set in onAttach, so this must run
            // after attach. flagResId is evaluated once, here, when the request is built.
            imageManager.loadImage(
                imagePath = ibanHelperImagePath(countryCode, country, language),
                type = ImageManager.ResType.URL_RELATIVE,
                imageView = this,
                errorImageRes = flagResId,
                onImageLoaded = {
                    onDrawableLoaded(this)
                }
            )
        }
    }

    private fun onDrawableLoaded(view: View) {
        setAccessibilityFocus(view)
    }

    companion object
}
