/*
 * Shows a Compose screen for editing a contact email and phone number, with country prefix choice,
 * email regex validation and a save action. Dependencies are injected in onAttach, so the lazy
 * view models can only be created after that. UI turns four view-model flows into input data,
 * callbacks and a length limit, and passes them to DalteDorEditContactView. Once the view exists,
 * the top bar title is set and screen tracking follows the activity-wide user prefs flow.
 */
package com.calnono.one.daltedor.ui.feature.editcontact

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.store.Store
import app.store.StoreHolder
import app.common.view.IconUrls
import app.util.android.StatusBarStyler
import app.viewmodel2.ViewModelFactory
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.daltedor.di.DalteDorInjector
import alerts.tracking.AlertTracker
import daltedor.ui.extension.showAlertsToast
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheetViewModel
import com.calnono.flame.components.view.v2.input.textinput.TextInputInteraction
import com.calnono.flame.components.view.v2.input.textinput.phoneinput.FlamePhoneInputData
import com.calnono.flame.components.view.v2.input.textinput.phoneinput.FlamePhoneInputDecoration
import com.calnono.flame.components.view.v2.input.textinput.phoneinput.PhoneInputCallbacks
import com.calnono.one.daltedor.domain.tracker.DalteDorTrackerTag.DalteDorEditContact
import com.calnono.one.daltedor.ui.feature.editcontact.bottomsheet.SelectCountryBottomSheet
import com.calnono.one.daltedor.ui.feature.editcontact.bottomsheet.showOptionList
import com.calnono.one.daltedor.ui.model.AlertEditContactInfoItem
import com.calnono.one.domain.common.utils.EmailUtils
import com.calnono.one.presentation.manager.image.ImageLoader
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.view.toolbar.OneTopBar
import com.calnono.one.storage.userprefs.GlobalUserPrefsViewModel
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import component.ComponentProvider
import javax.inject.Inject
import kotlinx.coroutines.launch
import theme.FlameTheme
import inputvalidation.RegexValidationInputHandler
import inputvalidation.CurrencyModel2
import app.bottomsheet2.BottomSheetConfig
import verification2.VerificationSheetHost

class DalteDorEditContactFragment : ComposeFragment(), StoreHolder,
    VerificationSheetHost {

    @Inject
    override lateinit var navigator: Store

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    override lateinit var stringProvider: LocalizedStrings

    @Inject
    lateinit var tracker: AlertTracker

    /**
     * Uses the default factory and is scoped to this fragment, unlike the two view models below.
     */
    private val verificationViewModel: VerificationSheetViewModel by viewModels()

    /**
     * The lazy delegate reads viewModelFactory on first access, so that access must come after
     * onAttach has injected it.
     */
    private val viewModel: DalteDorEditContactViewModel by viewModels { viewModelFactory }

    /**
     * Scoped to the hosting activity, so other fragments of the same activity get the same
     * instance.
     */
    private val userPrefsViewModel: GlobalUserPrefsViewModel by activityViewModels { viewModelFactory }

    /**
     * Does nothing and returns null when the manager has no top bar; onViewCreated ignores the
     * returned bar.
     */
    private fun configureTopBar(): OneTopBar? =
        topBarManager.getTopBar()?.apply {
            setTitle(stringProvider.getString(ResourceIds2.editContactTitle))
            focusPrimaryTitleForAccessibility()
        }

    @Composable
    override fun UI(theme: FlameTheme) {
        // Each flow is collected only while the lifecycle is at least STARTED, and every emission
        // triggers recomposition.
        val countryInfo by viewModel.prefixListFlow.collectAsStateWithLifecycle()
        val selectedPrefixIndex by viewModel.selectedPrefixIndexFlow.collectAsStateWithLifecycle()
        val buttonState by viewModel.phoneValidationFlow.collectAsStateWithLifecycle()
        val alertContact by viewModel.infoWrapperFlow.collectAsStateWithLifecycle()

        val prefixList = countryInfo.prefixList
        // A prefix entry with a null countryCode gets no flag painter but still keeps its prefix.
        val countryPrefixList = prefixList.map { info ->
            val flag = info.countryCode?.let {
                ImageLoader.painterFromUrl(
                    url = IconUrls.countryFlagUrl(it),
                    ImageManager.ResType.URL_RELATIVE
                )
            }
            FlamePhoneInputData(
                countryIcon = flag,
                countryCode = info.countryCode,
                prefix = info.prefixCode
            )
        }

        // This one resolved index drives both countryPrefixList and prefixList below, so the shown
        // prefix and its length limit stay in step.
        val phoneActiveElement = viewModel.resolvePrefixIndex(
            index = selectedPrefixIndex,
            prefixList = prefixList
        )
        val buttonStatus = buttonState
        // Rebuilt on each recomposition, so the prefix click captures the current list and
        // selected index; the second onTextChanged argument is ignored.
        val textInteractionPhone = PhoneInputCallbacks(
            onPrefixClicked = {
                showCountrySelector(
                    countryPrefixList = countryPrefixList,
                    countrySelected = phoneActiveElement
                )
            },
            onTextChanged = { value, _ ->
                viewModel.updatePhone(countryData = value)
            }
        )

        // getOrNull yields null when the index is out of range. For example, an empty prefix list
        // leaves no prefix data and no length limit.
        val countryCode = countryPrefixList.getOrNull(phoneActiveElement)
        val indexInfo = prefixList.getOrNull(phoneActiveElement)
        val filterMask = FlamePhoneInputDecoration(
            inputLength = indexInfo?.maxLength ?: Int.MAX_VALUE
        )

        // The regex and the localized error message are rebuilt on every recomposition.
        val emailValidations = RegexValidationInputHandler(
            regex = EmailUtils.EMAIL_ADDRESS_PATTERN.toRegex(),
            errorMessage = StringLoader.getString(ResourceIds2.invalidEmailError).toString()
        )
        val textInteractionEmail = TextInputInteraction(
            onTextChanged = { textValue ->
                viewModel.updateEmail(email = textValue.text)
                textValue
            },
            textInputHandlerBehaviours = CurrencyModel2(
                validators = listOf(emailValidations)
            )
        )

        DalteDorEditContactView(
            buttonStatus = buttonStatus,
            flamePhoneInputData = countryCode,
            phoneInputCallbacks = textInteractionPhone,
            flamePhoneInputDecoration = filterMask,
            flameTextInputData = textInteractionEmail,
            onSaveClicked = {
                showAlertsToast()
                viewModel.reset()
                tracker.trackEvent(DalteDorEditContact.Event.SAVE)
            },
            alertEditContactInfoItem = AlertEditContactInfoItem(
                email = alertContact.email,
                phone = alertContact.phone
            )
        )
    }

    private fun showCountrySelector(
        countryPrefixList: List<FlamePhoneInputData>,
        countrySelected: Int
    ) {
        // The title label is left empty and only the description is localized.
        val contentDescription = BottomSheetConfig.BottomSheetContentDescription(
            titleLabel = "",
            descriptionLabel = stringProvider.getString(ResourceIds2.selectCountryDescription).toString()
        )
        val config = BottomSheetConfig(
            contentDescription = contentDescription
        )
        // The sheet is shown through childFragmentManager, so its lifetime is tied to this
        // fragment.
        SelectCountryBottomSheet().showOptionList(
            fragmentManager = childFragmentManager,
            options = countryPrefixList.toList(),
            selectedPosition = countrySelected,
            config = config
        )
    }

    /**
     * Each prefs emission first sets gpType and then tracks the screen, so the screen is tracked
     * again every time prefs change. Null prefs or any null step in the chain give an empty
     * gpType.
     */
    private fun addObserversAndTrackScreen() {
        userPrefsViewModel.observeGlobalUserPrefs().let { globalUserPrefs ->
            viewLifecycleOwner.lifecycleScope.launch {
                // flowWithLifecycle stops collecting below STARTED and collects the upstream flow
                // again on each return to STARTED, which may track the screen again.
                globalUserPrefs.flowWithLifecycle(viewLifecycleOwner.lifecycle)
                    .collect { prefs ->
                        tracker.gpType = prefs?.pgDomain?.metric.orEmpty()
                        tracker.trackScreen(DalteDorEditContact.EDIT_CONTACT.screenName)
                    }
            }
        }
    }

    /**
     * Injection runs here, before onCreate, so the injected fields and factory-backed view models
     * are usable in every later callback.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The injector is exposed by the application's component provider
        val injector = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.getComponent() }
            .filterIsInstance<DalteDorInjector>()
            .firstOrNull()
        // Fails fast if the application is not a ComponentProvider or its component does not
        // implement DalteDorInjector, rather than leaving the lateinit fields unset.
        if (injector == null) {
            val simpleName = DalteDorInjector::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        // Fills the @Inject fields of this fragment.
        injector.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped when no activity is attached.
        activity?.let { StatusBarStyler.setLightStatusBar(it, false) }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Runs from onViewCreated because addObserversAndTrackScreen needs viewLifecycleOwner,
        // which is not available before the view exists.
        configureTopBar()
        addObserversAndTrackScreen()
    }
}
