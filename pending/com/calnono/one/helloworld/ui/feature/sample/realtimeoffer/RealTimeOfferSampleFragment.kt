/*
 * Builds fixed RealTimeOffer models for a sample screen and shows them through RealTimeOfferView
 * placeholders, a bottom-sheet container and an interstitial container. onAttach injects the
 * fragment's fields by searching first the fragment tree and then the context chain for a provider
 * of RealTimeOfferSampleBindings. onViewCreated starts collecting the view model's state, wires
 * each spinner so that a selected position picks an enum value, rebuilds the matching offer and
 * shows it again, and then asks the view model to load offers. The swap carousel is only drawn
 * from handleState, and its page changes are reported back to the view model. Feedback from
 * displayed offers (close, main action, action with id) comes back through the FeedBackListener
 * methods and is shown as toasts.
 */
package com.calnono.one.helloworld.ui.feature.sample.realtimeoffer

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import bindings.BindingsProvider
import bindings.rootFragment
import app.lanvodex.ui2.RealTimeOfferCarousel
import app.lanvodex.ui2.RealTimeOfferCarousel2
import com.calnono.one.common.DorteNorLocation
import com.calnono.one.helloworld.ui.databinding.FragmentSampleLanvoDexBinding
import com.calnono.one.helloworld.ui.feature.sample.realtimeoffer.model.BannerType
import com.calnono.one.helloworld.ui.feature.sample.realtimeoffer.model.BottomSheetInterstitialType
import com.calnono.one.helloworld.ui.feature.sample.realtimeoffer.model.CarouselShortcutType
import com.calnono.one.helloworld.ui.feature.sample.realtimeoffer.model.CarouselType
import com.calnono.one.helloworld.ui.feature.sample.realtimeoffer.model.IconBannerType
import com.calnono.one.helloworld.ui.feature.sample.realtimeoffer.model.ImageBannerType
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.lanvodex.domain.model.types.HttpMethodType
import com.calnono.one.lanvodex.ui.RealTimeOfferView
import com.calnono.one.lanvodex.ui.feature.bottomsheet.RtoBottomSheetInterstitialContainerFragment
import com.calnono.one.lanvodex.ui.feature.interstitial.container.RealTimeOfferInterstitialContainerFragment
import app.common.view.showDialogSafely
import app.common.view.showToast
import injection.RealTimeOfferSampleBindings
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import layouts.LayoutIds
import logging.logDebug
import app.helloworld.navigation.HelloWorldNavigator
import app.lanvodex.BannerTextModel
import app.lanvodex.OfferAction2 as OfferAction
import app.lanvodex.RealTimeOffer
import app.lanvodex.Render
import app.lanvodex.RtoButton
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

/**
 * The layout id passed to the Fragment constructor is inflated by the framework, and the views in
 * it are read through binding. The class implements RealTimeOfferView.FeedBackListener, so it
 * passes itself as the listener argument to most showOffer calls and receives the callbacks at the
 * end of the class.
 */
class RealTimeOfferSampleFragment : Fragment(LayoutIds.FRAGMENT_SAMPLE_REALTIME_OFFERS), RealTimeOfferView.FeedBackListener {
    companion object {
        const val VISIBLE_COUNT = 8
    }

    /**
     * The viewModels delegate reads this factory the first time viewModel is accessed, which is in
     * attachObservers. It must therefore be injected in onAttach first, because reading a lateinit
     * property before it is set throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var navigator: LocalizedStrings

    @Inject
    lateinit var tracker: HelloWorldNavigator

    /**
     * Injection is done here so that it has finished before onViewCreated touches viewModel and
     * its factory. If no matching bindings are found anywhere, the IllegalStateException thrown
     * below makes the attach fail instead of leaving the lateinit fields unset.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the injector in the fragment hierarchy first, then in the context hierarchy.
        var bindings: Any? = null
        // The candidates are the child fragments of the fragment returned by rootFragment(this),
        // walked from the end of the list back to the start. With fragments [A, B, C], C is asked
        // first, and the first candidate that yields the right bindings type stops the loop.
        for (candidate in rootFragment(this).childFragmentManager.fragments.reversed()) {
            // A candidate that is not a BindingsProvider yields null through the safe cast. A
            // provider that returns some other bindings type is reset to null by the type check
            // below, so the search goes on to the next candidate.
            bindings = (candidate as? BindingsProvider)?.getBindings()
            if (bindings !is RealTimeOfferSampleBindings) {
                bindings = null
            }
            if (bindings != null) {
                break
            }
        }
        // This path runs only when no fragment in the list supplied RealTimeOfferSampleBindings.
        // The search then moves to the context chain.
        if (bindings == null) {
            logDebug(
                "DaggerBindings",
                "Binding " + RealTimeOfferSampleBindings::class.java.simpleName +
                    " not found in the Fragment hierarchy, trying in the Context hierarchy."
            )
            val baseContext = cb()
            // generateSequence starts at baseContext and steps into ContextWrapper.baseContext
            // until a context is not a wrapper, where the null ends the sequence. The application
            // context is appended last, so it is checked only after every wrapper. For example, an
            // Activity yields the Activity, then its base context, then the application context.
            for (candidate in generateSequence(baseContext) { (it as? ContextWrapper)?.baseContext } + baseContext.applicationContext) {
                bindings = (candidate as? BindingsProvider)?.getBindings()
                if (bindings !is RealTimeOfferSampleBindings) {
                    bindings = null
                }
                if (bindings != null) {
                    break
                }
            }
            // The log line is built for both outcomes. It names the class of the bindings found,
            // or ends with " not found in the Context hierarchy." before the exception below is
            // thrown.
            logDebug(
                "DaggerBindings",
                "Binding " + RealTimeOfferSampleBindings::class.java.simpleName + (if (bindings == null) " not" else "") +
                    " found in the Context hierarchy" + (if (bindings != null) ": " + bindings.javaClass.simpleName else ".")
            )
            // Reaching this point means neither hierarchy had a matching provider. The exception
            // ends the attach here, so the cast and inject call after this block never run with
            // null.
            if (bindings == null) {
                throw IllegalStateException(
                    "Unable to find bindings for " + RealTimeOfferSampleBindings::class.java.simpleName + " in the Context hierarchy."
                )
            }
        } else {
            // This branch is taken when the fragment search succeeded, so the context chain is
            // never walked.
            logDebug(
                "DaggerBindings",
                "Binding " + RealTimeOfferSampleBindings::class.java.simpleName + " found in the Fragment hierarchy: " +
                    bindings.javaClass.simpleName + "."
            )
        }
        (bindings as RealTimeOfferSampleBindings).inject(this)
    }

    /**
     * The view model is scoped to this fragment and created lazily through viewModelFactory on
     * first access. That first access is the stateFlow call in attachObservers.
     */
    private val viewModel: RealTimeOfferSampleViewModel by viewModels { viewModelFactory }
    /**
     * Every setup method reads its views through this binding, which is why they are all called
     * from onViewCreated and never earlier.
     */
    private val binding by FragmentViewBindingDelegate(this, FragmentSampleLanvoDexBinding::class.java)

    /**
     * These fixed texts and image URLs are shared by the offer builders below. Because they are
     * constant, each call to a builder produces offers with equal content.
     */
    private val nuncText = "\n2. Nunc tristique in nulla"
    private val title = "Top title test"
    private val linkUrl = "https://www.bank.example/"
    private val imageUrl = "https://img.freepik.com/free-photo/travel-concept-with-lugagge-hat_23-2149030570.jpg"
    private val searchUrl = "https://www.google.es/search?q=bank"
    private val imageAltText = "background alternate Text"
    private val loansIconUrl = "https://config.bank.example/sftpgo/webserver/public_html/movilidad/files_dev/apps/APP/img/public_products/ic_loans.png"
    private val amountText = "£30,000 for whatever you want"
    private val colorHex = "#8B9747"
    private val dogImageUrl = "https://img.freepik.com/foto-gratis/banner-ocultar-cachorro-perro-sorprendido-divertido-aislado-amarillo_77749-307.jpg"
    private val deeplinkUrl = "bankRetail://deeplink?n=trasp"

    private val loremTitle = "Lorem Ipsum Lorem"
    private val loremText = "Contrary to popular belief, Lorem Ipsum is not simply random text. It has roots in a piece of classical Latin literature from 45 BC, making it over 2000 years old."
    private val buttonText = "Button 1"
    private val inlineButtonText = "Inline button"

    /**
     * The {{BOLD}}, {{ITALIC}} and {{UNDERLINE}} markers are passed unchanged into the title slot
     * of several interstitials. Any styling they produce comes from the rendering code that
     * receives the offer.
     */
    private val formattedText = "Lorem {{BOLD}}ipsum {{/BOLD}} {{ITALIC}}dolor{{/ITALIC}} {{UNDERLINE}}sit amet{{/UNDERLINE}}, Lorem ipsum dolor sit amet, oct dolore, is consectetur adipiscing elit namu nomanus"
    /**
     * The embedded \n breaks make the numbered items render as separate lines, which lets a
     * builder exercise long multi-line body text.
     */
    private val longText = "Nunc tristique in nulla a finibus. In quis orci laoreet, lacinia libero et, tristique lorem. Suspendisse volutp, quam a ul lacinia libero et, tristique lorem lacinia \n1. Suspendisse volutp\n2. Nunc tristique in nulla\n3. In quis orci laoree"

    /**
     * blaText is interpolated into longTitle and longSubtitle when the fragment is constructed.
     * Property initializers run top to bottom, so this declaration must stay above them.
     */
    private val blaText = "Bla, bla, bla, bla, bla, bla, bla, bla, bla, bla, bla, bla, bla, bla, bla, bla, bla, bla, bla, bla, bla, bla, bla, bla, bla"
    /**
     * withLongTitle and createT4SwapOffer append this text to lengthen banner titles.
     */
    private val longTitle = "TITLE - This is a long title. $blaText"
    private val longSubtitle = "SUBTITLE - This is a long subtitle. $blaText"

    private val backgroundColor = "#FCF3CF"
    private val travelImageUrl = "https://img.freepik.com/free-vector/travel-background-realistic-style_23-2147774506.jpg"
    private val travelConceptImageUrl = "https://img.freepik.com/free-photo/travel-concept-with-lugagge-hat_23-2149030570.jpg"
    private val svgImageUrl = "https://www.bank-uk.example/neobrain/firefly-banner-online-banking.svg"

    /**
     * This shared BrowserAction, built from an empty string and null, is the first action slot of
     * the template banners (T1, T2, T4). A single instance is reused by all of them.
     */
    private val emptyInfo = OfferAction.BrowserAction("", null)
    /**
     * The values are written out as literals, but they are equal to title, searchUrl and linkUrl.
     * The result is the same WebViewAction that the other builders construct inline.
     */
    private val defaultInfo = OfferAction.WebViewAction(
        "Top title test",
        "https://www.google.es/search?q=bank",
        "https://www.bank.example/",
        "pdf_name",
        HttpMethodType.GET,
        emptyMap(),
        emptyMap()
    )

    /**
     * This single-element list holds button "id0" with "Button 1" and no action. It is shared by
     * every template banner that passes a button list.
     */
    private val defaultButtons = listOf(RtoButton("id0", "Button 1", null))

    /**
     * The template banner builders use this location instead of writing
     * DorteNorLocation.BannerUnderBasketAccounts inline.
     */
    private val location: DorteNorLocation = DorteNorLocation.BannerUnderBasketAccounts

    /**
     * attachObservers runs first so that the collector on the view model's state flow is in place
     * before loadOffers is called. The other setup calls each draw their first enum variant
     * immediately and only then wait for spinner clicks.
     */
    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        attachObservers()
        setupShortcutCarousel()
        setupImageBanners()
        setupIconBanners()
        setupCarousels()
        setupInterstitialButton()
        setupBannerSpinner()
        setupInterstitialSpinner()

        // Whatever this load produces reaches the screen only through handleState, which draws the
        // swap carousel.
        viewModel.loadOffers(DorteNorLocation.BannerUnderBasketAccounts)
    }

    /**
     * The first ImageBannerType is drawn at once. Each spinner click maps its position n to
     * ImageBannerType.values()[n], rebuilds the offer and draws it again. The spinner list is the
     * same values() array, so positions line up with the enum order, and a position outside that
     * range would throw ArrayIndexOutOfBoundsException.
     */
    private fun setupImageBanners() {
        // The click lambda captures this var and reassigns it, so offer always holds the most
        // recently selected variant.
        var offer = createImageBannerOffer(ImageBannerType.values()[0])
        binding.imageBannerSelector.apply {
            setSpinnerList(ImageBannerType.values().toList())
            setSelectedPosition(0)
            setClickAction {
                offer = createImageBannerOffer(ImageBannerType.values()[it.toInt()])
                // The fragment is passed both as the second argument and as the feedback listener,
                // together with parentFragmentManager.
                binding.imageBannerOffer.showOffer(offer, this@RealTimeOfferSampleFragment, parentFragmentManager, this@RealTimeOfferSampleFragment)
            }
        }
        binding.imageBannerOffer.showOffer(offer, this@RealTimeOfferSampleFragment, parentFragmentManager, this@RealTimeOfferSampleFragment)
    }

    /**
     * A spinner selection here only replaces the captured offer. Nothing appears until
     * bottomSheetButton is clicked, and the click then uses whichever offer was selected last.
     */
    private fun setupInterstitialSpinner() {
        var offer = buildBottomSheetOffer(BottomSheetInterstitialType.values()[0])
        binding.bottomSheetSelector.apply {
            setSpinnerList(BottomSheetInterstitialType.values().toList())
            setSelectedPosition(0)
            // The callback's position is converted with toInt() and used as an index into
            // values(), so it has to stay within the enum's size.
            setClickAction { position -> offer = buildBottomSheetOffer(BottomSheetInterstitialType.values()[position.toInt()]) }
        }
        // Each click creates a new container from the offer's id, hands it the full offer through
        // setOffer, and shows it on the child fragment manager. Repeated clicks show new instances
        // under the same tag.
        binding.bottomSheetButton.setClickAction {
            RealTimeOfferView(requireContext()).feedBackListener = this
            val bottomSheet = RtoBottomSheetInterstitialContainerFragment.newInstance(offer.id)
            bottomSheet.setOffer(offer)
            bottomSheet.show(childFragmentManager, "LanvoDexSample")
        }
    }

    /**
     * This function only forwards to createBottomSheetOffer.
     */
    private fun buildBottomSheetOffer(type: BottomSheetInterstitialType) = createBottomSheetOffer(type)

    /**
     * The when is used as an expression over the enum, so a new BottomSheetInterstitialType
     * constant will not compile until a branch for it is added here.
     */
    private fun createBottomSheetOffer(bottomSheetInterstitialType: BottomSheetInterstitialType): RealTimeOffer = when (bottomSheetInterstitialType) {
        BottomSheetInterstitialType.IMAGE -> createImageOnlyBottomSheetOffer()
        BottomSheetInterstitialType.TWO_CTA_TITLE_TEXT -> createTwoCtaTitleTextOffer()
        BottomSheetInterstitialType.ONE_CTA_TITLE_TEXT -> createOneCtaTitleTextOffer()
        BottomSheetInterstitialType.CTA_TITLE_TEXT_IMG -> createBottomSheetCtaImageOffer()
        BottomSheetInterstitialType.ONE_CTA_IMG -> createOneCtaImageOffer()
    }

    /**
     * The interstitial has an empty title, an image and no buttons. Its template value is "2", as
     * in every bottom-sheet builder. The id "vM7WN" is shared with other builders, so
     * newInstance(offer.id) receives the same id for these variants.
     */
    private fun createImageOnlyBottomSheetOffer() = RealTimeOffer(
        "vM7WN",
        Render.Interstitial(
            "u15f4", null, "2", "", null, null, null, null, null, false, dogImageUrl,
            emptyList(),
            null,
            OfferAction.FeatureAction("", null)
        ),
        DorteNorLocation.BottomSheetInterstitial,
        emptyMap()
    )

    /**
     * This is the only bottom-sheet variant with id "1vM7WN". It combines the formatted title, the
     * multi-line longText body, a single button whose action is OpenPdfAction(title), and no
     * image.
     */
    private fun createOneCtaTitleTextOffer() = RealTimeOffer(
        "1vM7WN",
        Render.Interstitial(
            "u15f4", null, "2", formattedText, null, null, null, longText, null, false, null,
            listOf(
                RtoButton("", "secundario", OfferAction.OpenPdfAction(title))
            ),
            OfferAction.WebViewAction(title, searchUrl, linkUrl, "pdf_name", HttpMethodType.GET, emptyMap(), emptyMap()),
            OfferAction.FeatureAction("", null)
        ),
        DorteNorLocation.BottomSheetInterstitial,
        emptyMap()
    )

    /**
     * The title and body are stretched with filler text and nuncText, which is appended more than
     * ten times, to overflow the sheet. Two identical WebViewAction buttons test the two-button
     * layout.
     */
    private fun createTwoCtaTitleTextOffer() = RealTimeOffer(
        "vM7WN",
        Render.Interstitial(
            "u15f4", null, "2",
            "fgaregqregq egerqg rg er gerq ga fdh u6ki k fth rk  h wthy t ag fb yh rwth " + formattedText,
            null, null, null,
            "Nunc tristique in null sdhsgh j fg j fjh zf uim hn zfg vwae ge htu j gb zdf gaer hr yj sbdfba a finibus. In quis orci laoreet, lacinia libero et, tristique lorem. Suspendisse volutp, quam a ul lacinia libero et, tristique lorem lacinia " +
                "\n1. Suspendisse volutp" + nuncText + "\n3. In quis orci laoree" + nuncText + nuncText + nuncText + nuncText + nuncText + nuncText + nuncText + nuncText + nuncText + nuncText +
                nuncText + "\n4. Nunc tristique in nulla4" + "\n5. Nunc tristique in nulla5" + "\n6. Nunc tristique in nulla6",
            null, false, null,
            listOf(
                RtoButton("", "principal", OfferAction.WebViewAction(title, searchUrl, linkUrl, "pdf_name", HttpMethodType.GET, emptyMap(), emptyMap())),
                RtoButton("", "principal", OfferAction.WebViewAction(title, searchUrl, linkUrl, "pdf_name", HttpMethodType.GET, emptyMap(), emptyMap()))
            ),
            OfferAction.WebViewAction(title, searchUrl, linkUrl, "pdf_name", HttpMethodType.GET, emptyMap(), emptyMap()),
            OfferAction.FeatureAction("", null)
        ),
        DorteNorLocation.BottomSheetInterstitial,
        emptyMap()
    )

    /**
     * An image with a single WebViewAction button and no text. Unlike the other bottom-sheet
     * builders, both trailing action slots are null.
     */
    private fun createOneCtaImageOffer() = RealTimeOffer(
        "vM7WN",
        Render.Interstitial(
            "u15f4", null, "2", "", null, null, null, null, null, false, dogImageUrl,
            listOf(
                RtoButton("", "principal", OfferAction.WebViewAction(title, searchUrl, linkUrl, "pdf_name", HttpMethodType.GET, emptyMap(), emptyMap()))
            ),
            null,
            null
        ),
        DorteNorLocation.BottomSheetInterstitial,
        emptyMap()
    )

    /**
     * This variant combines the formatted title, longText, the image and one button, so every
     * content slot of the sheet is filled at once.
     */
    private fun createBottomSheetCtaImageOffer() = RealTimeOffer(
        "vM7WN",
        Render.Interstitial(
            "u15f4", null, "2", formattedText, null, null, null, longText, null, false, dogImageUrl,
            listOf(
                RtoButton("", "principal", OfferAction.WebViewAction(title, searchUrl, linkUrl, "pdf_name", HttpMethodType.GET, emptyMap(), emptyMap()))
            ),
            null,
            OfferAction.FeatureAction("", null)
        ),
        DorteNorLocation.BottomSheetInterstitial,
        emptyMap()
    )

    /**
     * Each click builds a fresh offer; nothing is cached between clicks.
     */
    private fun setupInterstitialButton() {
        binding.interstitialButton.setClickAction {
            openInterstitialContainer()
        }
    }

    /**
     * Builds a template "1" interstitial with colour values and a subtitle filled in, plus three
     * WebViewAction buttons, then opens it through the interstitial container.
     */
    private fun openInterstitialContainer() {
        val render = Render.Interstitial(
            "u15f4", null, "1", formattedText, "#ff0000", "Este es el subitulo del banner", "#0000ff", longText,
            "Lectura Voice over", false, dogImageUrl,
            listOf(
                RtoButton("", "principal", OfferAction.WebViewAction(title, searchUrl, linkUrl, "pdf_name", HttpMethodType.GET, emptyMap(), emptyMap())),
                RtoButton("", "principal", OfferAction.WebViewAction(title, searchUrl, linkUrl, "pdf_name", HttpMethodType.GET, emptyMap(), emptyMap())),
                RtoButton("", "principal", OfferAction.WebViewAction(title, searchUrl, linkUrl, "pdf_name", HttpMethodType.GET, emptyMap(), emptyMap()))
            ),
            OfferAction.WebViewAction(title, searchUrl, linkUrl, "pdf_name", HttpMethodType.GET, emptyMap(), emptyMap()),
            OfferAction.FeatureAction("", null)
        )
        // The location here is DorteNorLocation.Interstitial, whereas the bottom-sheet offers use
        // BottomSheetInterstitial.
        val offer = RealTimeOffer("vM7WN", render, DorteNorLocation.Interstitial, emptyMap())
        RealTimeOfferView(requireContext()).feedBackListener = this@RealTimeOfferSampleFragment
        // The cast cannot fail because the offer was built from the Render.Interstitial just
        // created. Its template is passed to newInstance next to the offer id.
        val interstitialFragment = RealTimeOfferInterstitialContainerFragment.newInstance(
            offer.id,
            (offer.render as Render.Interstitial).template
        )
        // The full offer is handed over with setOffer before the dialog is shown, because
        // newInstance receives only the id and the template.
        interstitialFragment.setOffer(offer)
        showDialogSafely(interstitialFragment, childFragmentManager)
    }

    /**
     * A single offer instance is drawn in all three carousel views. On each spinner click one new
     * instance is built for the chosen CarouselType and drawn in all three again, so they always
     * show the same variant.
     */
    private fun setupCarousels() {
        val carouselOffer = createCarouselOffer(CarouselType.values()[0])

        binding.firstCarouselOffer.showOffer(carouselOffer, this@RealTimeOfferSampleFragment, childFragmentManager, this@RealTimeOfferSampleFragment)

        binding.secondCarouselOffer.showOffer(carouselOffer, this@RealTimeOfferSampleFragment, childFragmentManager, this@RealTimeOfferSampleFragment)
        // Only the second carousel has an enter callback. When the view invokes it, onOfferEnter
        // shows a toast and forwards onViewportEnter to the carousel content.
        binding.secondCarouselOffer.setOfferEnter { onOfferEnter(this@RealTimeOfferSampleFragment) }

        binding.thirdCarouselOffer.showOffer(carouselOffer, this@RealTimeOfferSampleFragment, childFragmentManager, this@RealTimeOfferSampleFragment)

        binding.carouselSelector.apply {
            setSpinnerList(CarouselType.values().toList())
            setSelectedPosition(0)
            setClickAction {
                val selectedOffer = createCarouselOffer(CarouselType.values()[it.toInt()])
                binding.firstCarouselOffer.showOffer(selectedOffer, this@RealTimeOfferSampleFragment, childFragmentManager, this@RealTimeOfferSampleFragment)
                binding.secondCarouselOffer.showOffer(selectedOffer, this@RealTimeOfferSampleFragment, childFragmentManager, this@RealTimeOfferSampleFragment)
                binding.thirdCarouselOffer.showOffer(selectedOffer, this@RealTimeOfferSampleFragment, childFragmentManager, this@RealTimeOfferSampleFragment)
            }
        }
    }

    /**
     * The nullable cast passes when the placeholder holds no content, and the safe call then skips
     * onViewportEnter. Content of any other non-null type would throw ClassCastException.
     */
    private fun onOfferEnter(fragment: RealTimeOfferSampleFragment) {
        Toast.makeText(fragment.requireContext(), "onViewportEnter", Toast.LENGTH_SHORT).show()
        (fragment.binding.secondCarouselOffer.getPlaceholderContent() as RealTimeOfferCarousel?)?.onViewportEnter()
    }

    /**
     * The first draw passes childFragmentManager, while draws after a spinner click pass
     * parentFragmentManager. The selected index maps to BannerType.values() in the same way as the
     * other spinners.
     */
    private fun setupBannerSpinner() {
        var offer = createBannerOffer(bannerType = BannerType.values()[0])
        binding.bannerOffer.showOffer(offer, this@RealTimeOfferSampleFragment, childFragmentManager, this@RealTimeOfferSampleFragment)
        binding.bannerSelector.apply {
            setSpinnerList(BannerType.values().toList())
            setSelectedPosition(0)
            setClickAction {
                offer = createBannerOffer(bannerType = BannerType.values()[it.toInt()])
                binding.bannerOffer.showOffer(offer, this@RealTimeOfferSampleFragment, parentFragmentManager, this@RealTimeOfferSampleFragment)
            }
        }
    }

    /**
     * Same pattern as the image banners: the first IconBannerType is drawn at once, and each click
     * rebuilds and redraws with parentFragmentManager.
     */
    private fun setupIconBanners() {
        var offer = createIconBannerOffer(IconBannerType.values()[0])

        binding.iconBannerOffer.showOffer(offer, this@RealTimeOfferSampleFragment, parentFragmentManager, this@RealTimeOfferSampleFragment)
        binding.iconBannerSelector.apply {
            setSpinnerList(IconBannerType.values().toList())
            setSelectedPosition(0)
            setClickAction {
                offer = createIconBannerOffer(IconBannerType.values()[it.toInt()])
                binding.iconBannerOffer.showOffer(offer, this@RealTimeOfferSampleFragment, parentFragmentManager, this@RealTimeOfferSampleFragment)
            }
        }
    }

    /**
     * The shortcut carousel is drawn with the first CarouselShortcutType. A click builds a new
     * offer and draws it with childFragmentManager.
     */
    private fun setupShortcutCarousel() {
        val offer = createShortcutCarouselOffer(CarouselShortcutType.values()[0])
        binding.shortcutCarouselOffer.showOffer(offer, this@RealTimeOfferSampleFragment, childFragmentManager, this@RealTimeOfferSampleFragment)
        binding.shortcutCarouselSelector.apply {
            setSpinnerList(CarouselShortcutType.values().toList())
            setSelectedPosition(0)
            setClickAction {
                val selectedOffer = createShortcutCarouselOffer(CarouselShortcutType.values()[it.toInt()])
                binding.shortcutCarouselOffer.showOffer(selectedOffer, this@RealTimeOfferSampleFragment, childFragmentManager, this@RealTimeOfferSampleFragment)
            }
        }
    }

    /**
     * There is only one branch because the enum is matched exhaustively. Adding a constant to
     * CarouselShortcutType will require a new branch here.
     */
    private fun createShortcutCarouselOffer(carouselType: CarouselShortcutType): RealTimeOffer = when (carouselType) {
        CarouselShortcutType.SIMPLE -> createSimpleCarouselOffer()
    }

    /**
     * Maps each CarouselType to its builder. Each call creates a new RealTimeOffer.
     */
    private fun createCarouselOffer(carouselType: CarouselType): RealTimeOffer = when (carouselType) {
        CarouselType.ICON_BANNER -> createIconCarouselOffer()
        CarouselType.IMAGE_BANNER -> createImageBannerCarouselOffer()
        CarouselType.MIXED -> createMixedCarouselOffer()
    }

    /**
     * Five ExtendedIconBanner items with different colours, texts and lengths, including one long
     * description and amount. Their ids repeat ("2" appears three times), so anything keyed on
     * item id would see duplicates.
     */
    private fun createSimpleCarouselOffer() = RealTimeOffer(
        "ib_55",
        Render.ShortcutCarousel(
            "",
            null,
            listOf(
                Render.ExtendedIconBanner(
                    "1", null, null, null, colorHex, null, "whatever", "title amount", imageUrl,
                    OfferAction.WebViewAction(title, searchUrl, linkUrl, "pdf_name", HttpMethodType.GET, emptyMap(), emptyMap()),
                    "1", "alternatetext"
                ),
                Render.ExtendedIconBanner(
                    "2", null, "#822F2F", "#FA7575", "#F7EAEA", "#466EB2", "Préstamos", "9.000€",
                    "https://img.freepik.com/foto-gratis/lampara-renderizado-3d-rayo-dentro-icono-pensamiento_107791-17176.jpg",
                    OfferAction.BrowserAction("", null),
                    "1", "alternatetext"
                ),
                Render.ExtendedIconBanner(
                    "2", null, "#3A448A", null, colorHex, null, "Description", "6.000.000€", imageUrl,
                    OfferAction.BrowserAction("", null),
                    "1", "alternatetext"
                ),
                Render.ExtendedIconBanner(
                    "2", null, null, null, colorHex, null, amountText, "title amount", imageUrl,
                    OfferAction.BrowserAction("", null),
                    "1", "alternatetext"
                ),
                Render.ExtendedIconBanner(
                    "3", null, null, null, colorHex, null,
                    "Description this is a long text to see how it behaves",
                    "Amount this is a long text to see how it behaves",
                    imageUrl,
                    OfferAction.BrowserAction("", null),
                    "1", "alternatetext"
                )
            )
        ),
        DorteNorLocation.BannerUnderBasketAccounts,
        emptyMap()
    )

    /**
     * Four IconBanners that vary only in rightIconUrl, in the markup of leftText and in whether
     * backgroundInfo is null. This puts icon, no-icon and no-background-action cases next to each
     * other.
     */
    private fun createIconCarouselOffer() = RealTimeOffer(
        "ib_55",
        Render.Carrousel(
            "",
            null,
            listOf(
                Render.IconBanner(
                    "", null,
                    backgroundColor = null,
                    backgroundUrl = null,
                    imageAltText = "accesibilidad",
                    rightIconUrl = loansIconUrl,
                    leftText = amountText,
                    leftTextColor = colorHex,
                    button = OfferAction.BrowserAction("", null),
                    backgroundInfo = OfferAction.WebViewAction(title, searchUrl, linkUrl, "pdf_name", HttpMethodType.GET, emptyMap(), emptyMap())
                ),
                Render.IconBanner(
                    "", null,
                    backgroundColor = null,
                    backgroundUrl = null,
                    imageAltText = "accesibilidad",
                    rightIconUrl = loansIconUrl,
                    leftText = amountText,
                    leftTextColor = colorHex,
                    button = OfferAction.BrowserAction("", null),
                    backgroundInfo = null
                ),
                Render.IconBanner(
                    "", null,
                    backgroundColor = null,
                    backgroundUrl = null,
                    imageAltText = "accesibilidad",
                    rightIconUrl = null,
                    leftText = "{{BOLD}}£30,000{{/BOLD}} for whatever you want",
                    leftTextColor = colorHex,
                    button = OfferAction.BrowserAction("", null),
                    backgroundInfo = OfferAction.WebViewAction(title, searchUrl, linkUrl, "pdf_name", HttpMethodType.GET, emptyMap(), emptyMap())
                ),
                Render.IconBanner(
                    "", null,
                    backgroundColor = null,
                    backgroundUrl = null,
                    imageAltText = "accesibilidad",
                    rightIconUrl = loansIconUrl,
                    leftText = amountText,
                    leftTextColor = colorHex,
                    button = OfferAction.BrowserAction("", null),
                    backgroundInfo = OfferAction.WebViewAction(title, searchUrl, linkUrl, "pdf_name", HttpMethodType.GET, emptyMap(), emptyMap())
                )
            )
        ),
        DorteNorLocation.BannerUnderBasketAccounts,
        emptyMap()
    )

    /**
     * Three ImageBanners followed by one IconBanner, to show that a Carrousel can hold more than
     * one render type.
     */
    private fun createMixedCarouselOffer() = RealTimeOffer(
        "ib_55",
        Render.Carrousel(
            "",
            null,
            listOf(
                Render.ImageBanner(
                    "", null, dogImageUrl,
                    OfferAction.BrowserAction("", null),
                    OfferAction.FeatureAction(deeplinkUrl, null),
                    imageAltText
                ),
                Render.ImageBanner(
                    "", null,
                    "https://config.bank.example/sftpgo/webserver/public_html/movilidad/files_dev/apps/APP/img/render/backgroundImage_renderIconBanner.png",
                    OfferAction.BrowserAction("", null),
                    OfferAction.FeatureAction(deeplinkUrl, null),
                    imageAltText
                ),
                Render.ImageBanner(
                    "", null, dogImageUrl,
                    OfferAction.BrowserAction("", null),
                    OfferAction.FeatureAction(deeplinkUrl, null),
                    imageAltText
                ),
                Render.IconBanner(
                    "", null,
                    backgroundColor = null,
                    backgroundUrl = null,
                    imageAltText = "accesibilidad",
                    rightIconUrl = loansIconUrl,
                    leftText = amountText,
                    leftTextColor = colorHex,
                    button = OfferAction.BrowserAction("", null),
                    backgroundInfo = OfferAction.WebViewAction(title, searchUrl, linkUrl, "pdf_name", HttpMethodType.GET, emptyMap(), emptyMap())
                )
            )
        ),
        DorteNorLocation.BannerUnderBasketAccounts,
        emptyMap()
    )

    /**
     * CLOSE_TYPE and NOT_CLOSE_TYPE map to two builders that differ in id and in their action
     * arguments. The image and the alt text are the same in both.
     */
    private fun createImageBannerOffer(mageBannerType: ImageBannerType): RealTimeOffer = when (mageBannerType) {
        ImageBannerType.CLOSE_TYPE -> createCloseImageBannerOffer()
        ImageBannerType.NOT_CLOSE_TYPE -> createNotCloseImageOffer()
    }

    /**
     * Four ImageBanners with a FeatureAction built from deeplinkUrl as the second action. Three of
     * the images are different URLs, and dogImageUrl appears twice.
     */
    private fun createImageBannerCarouselOffer() = RealTimeOffer(
        "ib_55",
        Render.Carrousel(
            "",
            null,
            listOf(
                Render.ImageBanner(
                    "", null, dogImageUrl,
                    OfferAction.BrowserAction("", null),
                    OfferAction.FeatureAction(deeplinkUrl, null),
                    imageAltText
                ),
                Render.ImageBanner(
                    "", null,
                    "https://config.bank.example/sftpgo/webserver/public_html/movilidad/files_dev/apps/APP/img/render/backgroundImage_renderIconBanner.png",
                    OfferAction.BrowserAction("", null),
                    OfferAction.FeatureAction(deeplinkUrl, null),
                    imageAltText
                ),
                Render.ImageBanner(
                    "", null, dogImageUrl,
                    OfferAction.BrowserAction("", null),
                    OfferAction.FeatureAction(deeplinkUrl, null),
                    imageAltText
                ),
                Render.ImageBanner(
                    "", null,
                    "https://microsite.bank.example/files/apps/APP/img/TOP_1Pay_PAR.png",
                    OfferAction.BrowserAction("", null),
                    OfferAction.FeatureAction(deeplinkUrl, null),
                    imageAltText
                )
            )
        ),
        DorteNorLocation.BannerUnderBasketAccounts,
        emptyMap()
    )

    /**
     * This is the only image banner with a non-null second action, a FeatureAction built from
     * deeplinkUrl, and its id is "ib_1".
     */
    private fun createCloseImageBannerOffer() = RealTimeOffer(
        "ib_1",
        Render.ImageBanner(
            "", null, dogImageUrl,
            OfferAction.BrowserAction("", null),
            OfferAction.FeatureAction(deeplinkUrl, null),
            imageAltText
        ),
        DorteNorLocation.BannerUnderBasketAccounts,
        emptyMap()
    )

    /**
     * The first action is a WebViewAction and the second is null, which is the only difference
     * from the CLOSE_TYPE builder apart from the id.
     */
    private fun createNotCloseImageOffer() = RealTimeOffer(
        "ib_2",
        Render.ImageBanner(
            "", null, dogImageUrl,
            OfferAction.WebViewAction(title, searchUrl, linkUrl, "pdf_name", HttpMethodType.GET, emptyMap(), emptyMap()),
            null,
            imageAltText
        ),
        DorteNorLocation.BannerUnderBasketAccounts,
        emptyMap()
    )

    /**
     * Five IconBannerType values map to five builders that all use id "ib_2" and differ in icon,
     * background and action fields.
     */
    private fun createIconBannerOffer(iconBannerType: IconBannerType): RealTimeOffer = when (iconBannerType) {
        IconBannerType.FULL_TYPE -> createFullIconOffer()
        IconBannerType.ICON_TYPE_NOT_CLOSE -> createIconNotCloseOffer()
        IconBannerType.CLOSE_TYPE -> createCloseIconOffer()
        IconBannerType.BACKGROUD_COLOR_TYPE -> createBackgroundColorOffer()
        IconBannerType.BACKGROUD_IMAGE_TYPE -> createBackgroundImageOffer()
    }

    /**
     * Every optional field except the background colour and background image is set: icon, text,
     * colour, button and background WebViewAction.
     */
    private fun createFullIconOffer() = RealTimeOffer(
        "ib_2",
        Render.IconBanner(
            "", null,
            backgroundColor = null,
            backgroundUrl = null,
            imageAltText = "accesibilidad",
            rightIconUrl = loansIconUrl,
            leftText = amountText,
            leftTextColor = colorHex,
            button = OfferAction.BrowserAction("", null),
            backgroundInfo = OfferAction.WebViewAction(title, searchUrl, linkUrl, "pdf_name", HttpMethodType.GET, emptyMap(), emptyMap())
        ),
        DorteNorLocation.BannerUnderBasketAccounts,
        emptyMap()
    )

    /**
     * This builder matches createFullIconOffer except that backgroundInfo is null.
     */
    private fun createIconNotCloseOffer() = RealTimeOffer(
        "ib_2",
        Render.IconBanner(
            "", null,
            backgroundColor = null,
            backgroundUrl = null,
            imageAltText = "accesibilidad",
            rightIconUrl = loansIconUrl,
            leftText = amountText,
            leftTextColor = colorHex,
            button = OfferAction.BrowserAction("", null),
            backgroundInfo = null
        ),
        DorteNorLocation.BannerUnderBasketAccounts,
        emptyMap()
    )

    /**
     * rightIconUrl is null and leftText uses {{BOLD}} markup around the amount.
     */
    private fun createCloseIconOffer() = RealTimeOffer(
        "ib_2",
        Render.IconBanner(
            "", null,
            backgroundColor = null,
            backgroundUrl = null,
            imageAltText = "accesibilidad",
            rightIconUrl = null,
            leftText = "{{BOLD}}£30,000{{/BOLD}} for whatever you want",
            leftTextColor = colorHex,
            button = OfferAction.BrowserAction("", null),
            backgroundInfo = OfferAction.WebViewAction(title, searchUrl, linkUrl, "pdf_name", HttpMethodType.GET, emptyMap(), emptyMap())
        ),
        DorteNorLocation.BannerUnderBasketAccounts,
        emptyMap()
    )

    /**
     * backgroundColor is set, and leftText nests COLOR, ITALIC and SIZE markers, so the rendering
     * of nested markup can be checked.
     */
    private fun createBackgroundColorOffer() = RealTimeOffer(
        "ib_2",
        Render.IconBanner(
            "", null,
            backgroundColor = backgroundColor,
            backgroundUrl = null,
            imageAltText = "accesibilidad",
            rightIconUrl = loansIconUrl,
            leftText = "{{COLOR:#9b9b9b}}{{ITALIC}}{{SIZE:1.7}}£30,000{{/SIZE}}{{/ITALIC}}{{/COLOR}} for whatever you want",
            leftTextColor = colorHex,
            button = OfferAction.BrowserAction("", null),
            backgroundInfo = OfferAction.WebViewAction(title, searchUrl, linkUrl, "pdf_name", HttpMethodType.GET, emptyMap(), emptyMap())
        ),
        DorteNorLocation.BannerUnderBasketAccounts,
        emptyMap()
    )

    /**
     * This is the only icon banner that sets both backgroundColor and backgroundUrl.
     */
    private fun createBackgroundImageOffer() = RealTimeOffer(
        "ib_2",
        Render.IconBanner(
            "", null,
            backgroundColor = backgroundColor,
            backgroundUrl = dogImageUrl,
            imageAltText = "accesibilidad",
            rightIconUrl = loansIconUrl,
            leftText = amountText,
            leftTextColor = colorHex,
            button = OfferAction.BrowserAction("", null),
            backgroundInfo = OfferAction.WebViewAction(title, searchUrl, linkUrl, "pdf_name", HttpMethodType.GET, emptyMap(), emptyMap())
        ),
        DorteNorLocation.BannerUnderBasketAccounts,
        emptyMap()
    )

    /**
     * The when has twenty branches, one per BannerType. Because it is an expression over the enum,
     * any new constant must be given a builder here before the code compiles.
     */
    private fun createBannerOffer(bannerType: BannerType): RealTimeOffer = when (bannerType) {
        BannerType.FULL_TYPE_ONE_BUTTON -> createOneButtonOffer()
        BannerType.FULL_TYPE_NO_BUTTONS -> createNoButtonsOffer()
        BannerType.FULL_TYPE_LONG_TITLE -> createLongTitleOffer()
        BannerType.FULL_TYPE_LONG_SUBTITLE -> createLongSubtitleOffer()
        BannerType.FULL_TYPE_SHORT_TITLE_AND_SUBTITLE -> createShortTitleOffer()
        BannerType.NO_TITLE -> createNoTitleOffer()
        BannerType.NO_SUBTITLE -> createNoSubtitleOffer()
        BannerType.LONG_INLINE_BUTTON_WITH_BUTTON -> createLongInlineButtonOffer()
        BannerType.LONG_INLINE_BUTTON_WITHOUT_BUTTON -> createLongInlineNoButtonOffer()
        BannerType.NO_INLINE_BUTTON -> createNoInlineButtonOffer()
        BannerType.BACKGROUND_YELLOW -> createYellowBackgroundOffer()
        BannerType.FULL_TYPE_NOT_INLINE_NOT_ICON_URL -> createNotInlineNotIconOffer()
        BannerType.FULL_TYPE_NOT_INLINE_YES_ICON_URL -> createNotInlineIconOffer()
        BannerType.FULL_TYPE_LONG_TITLE_NOT_INLINE_NOT_ICON_URL -> createLongTitleNotInlineOffer()
        BannerType.T1_IMAGE_LEFT_TITLE -> createT1ImageLeftTitleOffer()
        BannerType.T1_IMAGE_LEFT_TITLE_SUBTITLE -> createT1ImageLeftTitleSubtitleOffer()
        BannerType.T2_JPG_TITLE_SUBTITLE -> createT2JpgOffer()
        BannerType.T2_SVG_TITLE_SUBTITLE -> createT2SvgOffer()
        BannerType.T2_NOT_TITLE_NOT_INLINE_NOT_ICON_URL -> createT2NoTitleOffer()
        BannerType.T4_SWAP -> createT4SwapOffer()
    }

    /**
     * Template "4" with an inline RtoButton and a null button list. The title text says "no
     * buttons", but the inline button is still passed.
     */
    private fun createNoButtonsOffer() = RealTimeOffer(
        "ib_2",
        Render.Banner(
            "", null, null, null,
            "https://img.freepik.com/free-vector/doodle-camera-icons-set_98292-6879.jpg",
            "4",
            BannerTextModel("This is a banner with no buttons", null, null),
            BannerTextModel(loremText, null, null),
            OfferAction.BrowserAction("", null),
            OfferAction.WebViewAction(title, searchUrl, linkUrl, "pdf_name", HttpMethodType.GET, emptyMap(), emptyMap()),
            null,
            RtoButton("", inlineButtonText, null)
        ),
        DorteNorLocation.BannerUnderBasketAccounts,
        emptyMap()
    )

    /**
     * Both the button list and the inline button are null, so no button is passed at all.
     */
    private fun createNoInlineButtonOffer() = RealTimeOffer(
        "ib_2",
        Render.Banner(
            "", null, null, null, imageUrl, "2",
            BannerTextModel("title", null, null),
            BannerTextModel("this is the subtitle $blaText", null, null),
            OfferAction.BrowserAction("", null),
            OfferAction.WebViewAction(title, searchUrl, linkUrl, "pdf_name", HttpMethodType.GET, emptyMap(), emptyMap()),
            null,
            null
        ),
        DorteNorLocation.BannerUnderBasketAccounts,
        emptyMap()
    )

    /**
     * The image URL is in the fourth argument, where most banners leave null and put their image
     * in the fifth.
     */
    private fun createLongSubtitleOffer() = RealTimeOffer(
        "ib_2",
        Render.Banner(
            "", null, null, imageUrl, null, "2",
            BannerTextModel("Title", null, null),
            BannerTextModel("This is a long subtitle that helps visualizing the words that are being displayed on the screen so as to see if it works. It contains different lines.", null, null),
            OfferAction.BrowserAction("", null),
            OfferAction.WebViewAction(title, searchUrl, linkUrl, "pdf_name", HttpMethodType.GET, emptyMap(), emptyMap()),
            null,
            RtoButton("", inlineButtonText, null)
        ),
        DorteNorLocation.BannerUnderBasketAccounts,
        emptyMap()
    )

    private fun createLongTitleOffer() = RealTimeOffer(
        "ib_2",
        Render.Banner(
            "", null, null, null, imageUrl, "2",
            BannerTextModel("This is a long title. This is a default long title that contains many words so as to check if it works.", null, null),
            BannerTextModel("this is the subtitle $blaText", null, null),
            OfferAction.BrowserAction("", null),
            OfferAction.WebViewAction(title, searchUrl, linkUrl, "pdf_name", HttpMethodType.GET, emptyMap(), emptyMap()),
            null,
            RtoButton("", inlineButtonText, null)
        ),
        DorteNorLocation.BannerUnderBasketAccounts,
        emptyMap()
    )

    /**
     * The subtitle is null and both image arguments are filled.
     */
    private fun createNoSubtitleOffer() = RealTimeOffer(
        "ib_2",
        Render.Banner(
            "", null, null, dogImageUrl,
            "https://img.freepik.com/free-photo/van-gogh-portrait_23-2149737804.jpg",
            "2",
            BannerTextModel("title", null, null),
            null,
            OfferAction.BrowserAction("", null),
            OfferAction.WebViewAction(title, searchUrl, linkUrl, "pdf_name", HttpMethodType.GET, emptyMap(), emptyMap()),
            null,
            RtoButton("", inlineButtonText, null)
        ),
        DorteNorLocation.BannerUnderBasketAccounts,
        emptyMap()
    )

    /**
     * Template "1" with both image arguments set. The title and subtitle are stretched through
     * withLongTitle and withLongSubtitle, and the shared emptyInfo, defaultInfo and defaultButtons
     * are used.
     */
    private fun createT1ImageLeftTitleSubtitleOffer() = RealTimeOffer(
        "ib_2",
        Render.Banner(
            "", null, null, travelImageUrl, travelConceptImageUrl, "1",
            withLongTitle("title Banner TEMPLATE 1  (with image left)"),
            withLongSubtitle("subtitle Banner TEMPLATE 1  (with image left)"),
            emptyInfo,
            defaultInfo,
            defaultButtons,
            null
        ),
        location,
        emptyMap()
    )

    /**
     * This builder matches the T1 title-and-subtitle builder but passes a null subtitle.
     */
    private fun createT1ImageLeftTitleOffer() = RealTimeOffer(
        "ib_2",
        Render.Banner(
            "", null, null, travelImageUrl, travelConceptImageUrl, "1",
            withLongTitle("title Banner TEMPLATE 1  (with image left)"),
            null,
            emptyInfo,
            defaultInfo,
            defaultButtons,
            null
        ),
        location,
        emptyMap()
    )

    /**
     * This builder passes exactly the same arguments as createT2SvgOffer, so both spinner entries
     * render the same offer.
     */
    private fun createT2JpgOffer() = RealTimeOffer(
        "ib_2",
        Render.Banner(
            "", null, null, travelImageUrl, svgImageUrl, "2",
            withLongTitle("title Banner TEMPLATE 2  (with image left)"),
            withLongSubtitle("subtitle Banner TEMPLATE 2  (with image left)"),
            emptyInfo,
            defaultInfo,
            defaultButtons,
            null
        ),
        location,
        emptyMap()
    )

    private fun createT2SvgOffer() = RealTimeOffer(
        "ib_2",
        Render.Banner(
            "", null, null, travelImageUrl, svgImageUrl, "2",
            withLongTitle("title Banner TEMPLATE 2  (with image left)"),
            withLongSubtitle("subtitle Banner TEMPLATE 2  (with image left)"),
            emptyInfo,
            defaultInfo,
            defaultButtons,
            null
        ),
        location,
        emptyMap()
    )

    /**
     * Template "2" with a null title and no images. Only the subtitle, the shared actions and
     * defaultButtons are filled.
     */
    private fun createT2NoTitleOffer() = RealTimeOffer(
        "ib_2",
        Render.Banner(
            "", null, null, null, null, "2",
            null,
            withLongSubtitle("Template 2 title null, inline null"),
            emptyInfo,
            defaultInfo,
            defaultButtons,
            null
        ),
        location,
        emptyMap()
    )

    /**
     * Template "4" with backgroundColor set. The message already contains longTitle, and
     * withLongTitle appends it again, so the title holds the long text twice.
     */
    private fun createT4SwapOffer() = RealTimeOffer(
        "ib_2",
        Render.Banner(
            "", null, backgroundColor, null, travelConceptImageUrl, "4",
            withLongTitle("title Banner TEMPLATE 4  (with image left) SWAP!!. $longTitle"),
            withLongSubtitle("subtitle Banner TEMPLATE 4  (with image left) SWAP!!. $longSubtitle"),
            emptyInfo,
            defaultInfo,
            defaultButtons,
            null
        ),
        location,
        emptyMap()
    )

    /**
     * Appends ". " and longTitle to the message. For example, "x" becomes "x. TITLE - This is a
     * long title. Bla, bla, …", with the style fields left null.
     */
    private fun withLongTitle(message: String) = BannerTextModel("$message. $longTitle", null, null)

    /**
     * Works like withLongTitle, but uses longSubtitle.
     */
    private fun withLongSubtitle(message: String) = BannerTextModel("$message. $longSubtitle", null, null)

    /**
     * This builder matches createNotInlineNotIconOffer except that the title is long.
     */
    private fun createLongTitleNotInlineOffer() = RealTimeOffer(
        "ib_2",
        Render.Banner(
            "", null, null, null, null, "2",
            BannerTextModel("This is a long title. This is a default long title that contains many words so as to check if it works.", null, null),
            BannerTextModel(loremText, null, null),
            OfferAction.BrowserAction("", null),
            OfferAction.WebViewAction(title, searchUrl, linkUrl, "pdf_name", HttpMethodType.GET, emptyMap(), emptyMap()),
            listOf(RtoButton("id0", buttonText, null)),
            null
        ),
        DorteNorLocation.BannerUnderBasketAccounts,
        emptyMap()
    )

    private fun createNotInlineNotIconOffer() = RealTimeOffer(
        "ib_2",
        Render.Banner(
            "", null, null, null, null, "2",
            BannerTextModel(loremTitle, null, null),
            BannerTextModel(loremText, null, null),
            OfferAction.BrowserAction("", null),
            OfferAction.WebViewAction(title, searchUrl, linkUrl, "pdf_name", HttpMethodType.GET, emptyMap(), emptyMap()),
            listOf(RtoButton("id0", buttonText, null)),
            null
        ),
        DorteNorLocation.BannerUnderBasketAccounts,
        emptyMap()
    )

    /**
     * A button list and an image, but no inline button.
     */
    private fun createNotInlineIconOffer() = RealTimeOffer(
        "ib_2",
        Render.Banner(
            "", null, null, null, imageUrl, "2",
            BannerTextModel(loremTitle, null, null),
            BannerTextModel(loremText, null, null),
            OfferAction.BrowserAction("", null),
            OfferAction.WebViewAction(title, searchUrl, linkUrl, "pdf_name", HttpMethodType.GET, emptyMap(), emptyMap()),
            listOf(RtoButton("id0", buttonText, null)),
            null
        ),
        DorteNorLocation.BannerUnderBasketAccounts,
        emptyMap()
    )

    /**
     * The title is null while the subtitle and inline button are kept.
     */
    private fun createNoTitleOffer() = RealTimeOffer(
        "ib_2",
        Render.Banner(
            "", null, null, null, imageUrl, "2",
            null,
            BannerTextModel("this is the subtitle $blaText", null, null),
            OfferAction.BrowserAction("", null),
            OfferAction.WebViewAction(title, searchUrl, linkUrl, "pdf_name", HttpMethodType.GET, emptyMap(), emptyMap()),
            null,
            RtoButton("", inlineButtonText, null)
        ),
        DorteNorLocation.BannerUnderBasketAccounts,
        emptyMap()
    )

    /**
     * The only difference from the other template "2" title-and-subtitle banners is the
     * backgroundColor value.
     */
    private fun createYellowBackgroundOffer() = RealTimeOffer(
        "ib_2",
        Render.Banner(
            "", null, backgroundColor, null, imageUrl, "2",
            BannerTextModel("title", null, null),
            BannerTextModel("this is the subtitle $blaText", null, null),
            OfferAction.BrowserAction("", null),
            OfferAction.WebViewAction(title, searchUrl, linkUrl, "pdf_name", HttpMethodType.GET, emptyMap(), emptyMap()),
            null,
            RtoButton("", inlineButtonText, null)
        ),
        DorteNorLocation.BannerUnderBasketAccounts,
        emptyMap()
    )

    private fun createShortTitleOffer() = RealTimeOffer(
        "ib_2",
        Render.Banner(
            "", null, null,
            "https://img.freepik.com/free-vector/take-picture-with-vintage-camera_23-2147536639.jpg",
            null,
            "2",
            BannerTextModel("Short title", null, null),
            BannerTextModel("Short subtitle", null, null),
            OfferAction.BrowserAction("", null),
            OfferAction.WebViewAction(title, searchUrl, linkUrl, "pdf_name", HttpMethodType.GET, emptyMap(), emptyMap()),
            null,
            RtoButton("", inlineButtonText, null)
        ),
        DorteNorLocation.BannerUnderBasketAccounts,
        emptyMap()
    )

    /**
     * This is the only non-template banner that sets both a button list and an inline button, with
     * ids "id0" and "id1".
     */
    private fun createOneButtonOffer() = RealTimeOffer(
        "ib_2",
        Render.Banner(
            "", null, null, null, imageUrl, "2",
            BannerTextModel(loremTitle, null, null),
            BannerTextModel(loremText, null, null),
            OfferAction.BrowserAction("", null),
            OfferAction.WebViewAction(title, searchUrl, linkUrl, "pdf_name", HttpMethodType.GET, emptyMap(), emptyMap()),
            listOf(RtoButton("id0", buttonText, null)),
            RtoButton("id1", inlineButtonText, null)
        ),
        DorteNorLocation.BannerUnderBasketAccounts,
        emptyMap()
    )

    /**
     * The inline button's label is long, there is no button list, and the image is in the fourth
     * argument.
     */
    private fun createLongInlineNoButtonOffer() = RealTimeOffer(
        "ib_2",
        Render.Banner(
            "", null, null,
            "https://img.freepik.com/free-vector/travel-background-realistic-style_23-2147774506.jpg",
            null,
            "2",
            BannerTextModel("title", null, null),
            BannerTextModel("this is the subtitle $blaText", null, null),
            OfferAction.BrowserAction("", null),
            OfferAction.WebViewAction(title, searchUrl, linkUrl, "pdf_name", HttpMethodType.GET, emptyMap(), emptyMap()),
            null,
            RtoButton("", "This is a long inline buttons and we are displaying how it is shown on screen", null)
        ),
        DorteNorLocation.BannerUnderBasketAccounts,
        emptyMap()
    )

    /**
     * A long subtitle, a button list and a long inline button together, to check how they wrap.
     */
    private fun createLongInlineButtonOffer() = RealTimeOffer(
        "ib_2",
        Render.Banner(
            "", null, null, null,
            "https://img.freepik.com/free-photo/van-gogh-portrait_23-2149737804.jpg",
            "2",
            BannerTextModel("title", null, null),
            BannerTextModel("There are many variations of passages of Lorem Ipsum available, but the majority have suffered alteration in some form, by injected humour, or randomised words which don't look even slightly believable.", null, null),
            OfferAction.BrowserAction("", null),
            OfferAction.WebViewAction(title, searchUrl, linkUrl, "pdf_name", HttpMethodType.GET, emptyMap(), emptyMap()),
            listOf(RtoButton("", buttonText, null)),
            RtoButton("", "This is a long inline buttons and we are displaying how it is shown on screen", null)
        ),
        DorteNorLocation.BannerUnderBasketAccounts,
        emptyMap()
    )

    /**
     * The parts are joined with no separator. For id "ib_2" and an ImageBanner render, the toast
     * reads "ib_2closeImageBanner".
     */
    override fun onOfferClosed(offer: RealTimeOffer, renderTypeModel: Render) {
        showToast(offer.id + "close" + renderTypeModel::class.java.simpleName)
    }

    override fun onOfferMainAction(offer: RealTimeOffer, renderTypeModel: Render) {
        // For id "ib_1" and an IconBanner render, the toast reads "ib_1background IconBanner".
        showToast(offer.id + "background " + renderTypeModel::class.java.simpleName)
    }

    /**
     * The message is built from offer.id and the string form of offer.render.
     */
    override fun onOfferActionWithId(id: String, offer: RealTimeOffer, renderType: Render) {
        showToast(offer.id + "general action made with " + offer.render)
    }

    /**
     * The collection is launched in viewLifecycleOwner's scope, so it stops when the view is
     * destroyed. Asking for viewLifecycleOwner before a view exists throws IllegalStateException,
     * which is why this runs from onViewCreated.
     */
    private fun attachObservers() {
        viewModel.stateFlow().onEach(::handleState).launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * The swap offer is rebuilt on every call. setPosition is applied before showOffer, and the
     * carousel content is read only after showOffer has filled the placeholder. Unlike the other
     * views, showOffer is called here without a listener argument.
     */
    private fun showSwapOffer(swapPosition: Int = 0) {
        val carouselOffer = createImageCarouselOffer()

        val realTimeOfferView = binding.swapCarouselOffer
        realTimeOfferView.setPosition(swapPosition)
        realTimeOfferView.showOffer(carouselOffer, this@RealTimeOfferSampleFragment, childFragmentManager)

        // If the placeholder holds no content, carousel is null and the page listener below is
        // never attached.
        val carousel = binding.swapCarouselOffer.getPlaceholderContent() as RealTimeOfferCarousel2?
        realTimeOfferView.setOfferEnter { notifyOfferEnter(realTimeOfferView) }

        carousel?.setOnPageSelected { _, position ->
            Toast.makeText(requireContext(), "Page changed number $position", Toast.LENGTH_LONG).show()
            // Each page change reports the position to the view model for this location. Through
            // handleState, a PositionUpdate from the view model can redraw the swap carousel at
            // the position it carries.
            viewModel.onPageSelected(DorteNorLocation.BannerUnderBasketAccounts, position)
        }
    }

    /**
     * Three ImageBanners, each with a WebViewAction as the second action, placed in a
     * Render.SwapCarrousel.
     */
    private fun createImageCarouselOffer() = RealTimeOffer(
        "ib_55",
        Render.SwapCarrousel(
            "",
            null,
            listOf(
                Render.ImageBanner(
                    "", null,
                    "https://img.freepik.com/foto-gratis/adorable-perro-basenji-marron-blanco-sonriendo-dando-maximo-cinco-aislado-blanco_346278-1657.jpg",
                    OfferAction.BrowserAction("", null),
                    OfferAction.WebViewAction(title, searchUrl, linkUrl, "pdf_name", HttpMethodType.GET, emptyMap(), emptyMap()),
                    imageAltText
                ),
                Render.ImageBanner(
                    "", null,
                    "https://img.freepik.com/foto-gratis/hermoso-retrato-mascota-perro_23-2149218450.jpg",
                    OfferAction.BrowserAction("", null),
                    OfferAction.WebViewAction(title, searchUrl, linkUrl, "pdf_name", HttpMethodType.GET, emptyMap(), emptyMap()),
                    imageAltText
                ),
                Render.ImageBanner(
                    "", null,
                    "https://img.freepik.com/foto-gratis/hermoso-retrato-mascota-perro-gato-pequenos_23-2149218509.jpg",
                    OfferAction.BrowserAction("", null),
                    OfferAction.WebViewAction(title, searchUrl, linkUrl, "pdf_name", HttpMethodType.GET, emptyMap(), emptyMap()),
                    imageAltText
                )
            )
        ),
        DorteNorLocation.BannerUnderBasketAccounts,
        emptyMap()
    )

    /**
     * A null placeholder content skips onOfferEnter. Content of any other type would make the cast
     * throw ClassCastException.
     */
    private fun notifyOfferEnter(realTimeOfferView: RealTimeOfferView) {
        (realTimeOfferView.getPlaceholderContent() as RealTimeOfferCarousel2?)?.onOfferEnter()
    }

    /**
     * Loading leaves the screen unchanged. Error draws the swap carousel at position 0, and
     * PositionUpdate draws it at the position carried by the state. Each draw builds a new offer
     * and attaches new callbacks.
     */
    private fun handleState(state: RealTimeOfferSampleAction) {
        when (state) {
            RealTimeOfferSampleAction.Loading -> onIdle()
            RealTimeOfferSampleAction.Error -> showSwapOffer()
            is RealTimeOfferSampleAction.PositionUpdate -> showSwapOffer(
                state.position
            )
        }
    }

    private fun onIdle() {
        // Intentionally empty.
    }
}
