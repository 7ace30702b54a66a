/*
 * Shows bills, subscriptions and regular-retailer data from a home view model that is shared with
 * the parent fragment, and turns taps into navigation commands. onAttach injects dependencies from
 * the application's component and reads the scroll target argument. onViewCreated links the
 * loading dialog and calls loadLanviLix on the home view model. onResume starts collecting global
 * user prefs to set up the toolbar. UI draws only after the account flow has a value and the bills
 * state holds a pair, and both click handlers pick a navigation by merchant type before passing it
 * to openNavigation.
 */
package com.calnono.one.mybusiness.ui.feature.garvovan

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import accessibility.plainToAnnotatedString
import app.bottomsheet2.BottomSheetConfig
import app.dialog.MessageDialogConfig
import app.globalposition.model.GarvoVanPair
import app.globalposition.model.LanviLixData
import app.resources5.LocalizedStrings
import resources.R
import theme.LocalIsMyBusiness
import app.viewmodel2.ViewModelFactory
import bills.tracker.BillsTracker
import com.calnono.flame.components.view.bottomsheet.verification.VerificationModel
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheet
import com.calnono.flame.components.view.bottomsheet.verification.showVerificationSheet
import com.calnono.one.components.extension.show
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.lordatix.common.navigation.LordaTixNavigation
import com.calnono.one.lordatix.common.navigation.LordaTixSectionType
import com.calnono.one.domain.common.id.CustomIdentifiable
import com.calnono.one.domain.common.navigation.LordaTixSectionData
import com.calnono.one.domain.common.navigation.IdentifiableData
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.mybusiness.domain.model.MyBusinessMerchantType
import com.calnono.one.mybusiness.ui.feature.garvovan.compose.DetailComponent
import com.calnono.one.mybusiness.ui.feature.garvovan.compose.getMerchantTypeTitle
import com.calnono.one.mybusiness.ui.feature.home.MyBusinessHomeViewModel
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.storage.userprefs.GlobalUserPrefsViewModel
import com.calnono.one.ui.compose.bridge.ComposeFragment
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import mybusiness3.MyBusinessComponent
import component.ComponentProvider

/**
 * Must be hosted inside a parent fragment, because homeViewModel is resolved through
 * requireParentFragment() and that call throws when there is no parent.
 */
class MyBusinessGarvoVanFragment: ComposeFragment(){

    companion object

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var stringProvider: LocalizedStrings

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var loadingFragmentManager: LoadingFragmentManager

    @Inject
    lateinit var navigator: NavigationCommands

    @Inject
    lateinit var analyticsTracker: BillsTracker

    /**
     * Scoped to the parent fragment, so this fragment and any other fragment using the same owner
     * share one view model instance and the same flows.
     */
    private val homeViewModel: MyBusinessHomeViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    ) { viewModelFactory }

    /**
     * Scoped to the activity, so the user prefs outlive this fragment.
     */
    private val userPrefsViewModel: GlobalUserPrefsViewModel by activityViewModels { viewModelFactory }

    /**
     * Assigned in onAttach before the first composition and passed on to DetailComponent; it stays
     * "scrollToBills" when the argument is absent.
     */
    private var scrollTarget: String = ""

    @Composable
    override fun UI() {
        val homeState by homeViewModel.billsFlow.collectAsStateWithLifecycle()
        val accountState by homeViewModel.lanviLixFlow.collectAsStateWithLifecycle()

        // Until lanviLixFlow emits a non-null value, nothing is drawn; a null homeState or missing
        // garvoVanData also leaves the screen empty.
        if (accountState == null) return

        homeState?.garvoVanData?.let { pair ->
            val lanviLix = accountState?.lanviLixData
            // Marks every composable below as running in the my-business context.
            CompositionLocalProvider(LocalIsMyBusiness provides true) {
                // The named onItemClicked lambda calls onDetailClicked (item navigation with
                // pgType), while the positional lambda after it calls onItemClicked (empty-state
                // navigation). Mixing named and positional arguments compiles only while each
                // named argument stays in its declared position.
                DetailComponent(
                    getString(R.string.mybusiness_bills_bills_title),
                    ::onHelpGarvoVanButtonClicked,
                    title1 = MyBusinessMerchantType.BILLS.getMerchantTypeTitle(),
                    title2 = MyBusinessMerchantType.SUBSCRIPTION.getMerchantTypeTitle(),
                    pair,
                    lanviLix,
                    onItemClicked = { pgType, merchantType ->
                        onDetailClicked(
                            pair,
                            this,
                            lanviLix,
                            pgType,
                            merchantType
                        )
                    },
                    { merchantType ->
                        onItemClicked(
                            this,
                            pair,
                            lanviLix,
                            merchantType
                        )
                    },
                    getString(R.string.mybusiness_bills_usuallyShoppingToSend),
                    ::onHelpRetailersButtonClicked,
                    scrollTarget = scrollTarget
                )
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The application context provides the feature's injection component
        val component = sequenceOf<Context>(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.provideComponent() as? MyBusinessComponent }
            ?: run {
                // Used twice in the message so it names the component class that could not be
                // found.
                val simpleName = MyBusinessComponent::class.java.simpleName
                // Throws IllegalStateException, so attaching without the component fails straight
                // away instead of leaving the lateinit fields unset.
                error(
                    "Unable to find bindings for " + simpleName +
                        " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                        simpleName + ">()`."
                )
            }
        // Must run before any injected field is read, including viewModelFactory, which the view
        // model delegates read lazily on first access.
        component.inject(this)
        // Read on every attach. With no arguments, or no value under this key, the target becomes
        // "scrollToBills".
        scrollTarget = arguments?.getString("billsAndSuscriptionsNavigation")
            ?: "scrollToBills"
    }

    /**
     * Does nothing when navigation is null. A non-null id is wrapped as IdentifiableData;
     * otherwise menuNavData is null. For example, ("X", "abc") sends CustomIdentifiable("abc")
     * with code X.
     */
    private fun openNavigation(
        navigation: InternalNavigation?,
        id: String? = null
    ) {
        navigation?.let { navCode ->
            navigator.goTo(
                menuNavCode = navCode,
                menuNavData = id?.let { identifier ->
                    IdentifiableData(CustomIdentifiable(identifier))
                }
            )
        }
    }

    /**
     * Passes pgType as the navigation id. A null pgType therefore navigates without data.
     */
    private fun onDetailClicked(
        data: GarvoVanPair,
        fragment: MyBusinessGarvoVanFragment,
        lanviLix: LanviLixData?,
        pgType: String?,
        merchantType: MyBusinessMerchantType
    ) {
        when (merchantType) {
            // Ignored, so tapping a bills item never navigates.
            MyBusinessMerchantType.BILLS -> {
                //There is no bills item
            }
            MyBusinessMerchantType.SUBSCRIPTION -> {
                // Uses the subscriptions item navigation, not the empty one, and skips the call
                // when subscriptions or its navigation is null.
                data.subscriptions?.itemNavigation?.let { navigation ->
                    fragment.openNavigation(navigation, pgType)
                }
            }
            MyBusinessMerchantType.REGULAR_RETAILER -> {
                lanviLix?.itemNavigation?.let {
                    fragment.openNavigation(it, pgType)
                }
            }
        }
    }

    /**
     * Navigates without an id to the emptyNavigation of the chosen category.
     */
    private fun onItemClicked(
        fragment: MyBusinessGarvoVanFragment,
        data: GarvoVanPair,
        lanviLix: LanviLixData?,
        merchantType: MyBusinessMerchantType
    ) {
        when(merchantType) {
            MyBusinessMerchantType.BILLS -> {
                // Passes the value even when it is null, which is harmless because openNavigation
                // skips a null navigation.
                fragment.openNavigation(data.bills?.emptyNavigation)
            }
            MyBusinessMerchantType.SUBSCRIPTION -> {
                data.subscriptions?.emptyNavigation?.let { navigation ->
                    fragment.openNavigation(navigation)
                }
            }
            MyBusinessMerchantType.REGULAR_RETAILER -> {
                // Regular retailers take their navigation from the account data, not from the
                // bills pair.
                lanviLix?.emptyNavigation?.let {
                    fragment.openNavigation(it)
                }
            }
        }
    }

    private fun onHelpGarvoVanButtonClicked() {
        showVerificationSheet(
            title = getString(R.string.mybusiness_bills_bills_title),
            subtitle = getString(R.string.mybusiness_bills_billsNotAvailable),
            testTagSuffix = "pgMyBusiness_label_ButtonsheetBillsSubscription"
        )
    }

    private fun onHelpRetailersButtonClicked() {
        showVerificationSheet(
            title = getString(R.string.mybusiness_bills_usuallyShoppingToSend),
            subtitle = getString(R.string.mybusiness_bills_shoppingInfoMessage),
            testTagSuffix = "pgMyBusiness_label_ButtonsheetLanviLix"
        )
    }

    /**
     * Shown through childFragmentManager, so the sheet belongs to this fragment. The plain
     * subtitle becomes an annotated string, and the dismiss label is the sheet's content
     * description.
     */
    private fun showVerificationSheet(
        title: String,
        subtitle: String,
        testTagSuffix: String
    ) = VerificationSheet().showVerificationSheet(
        childFragmentManager,
        verificationModel = VerificationModel(
            title = title,
            description = subtitle.plainToAnnotatedString(),
            fontScaling = true
        ),
        bottomSheetConfig = BottomSheetConfig(
            contentDescription = BottomSheetConfig.BottomSheetContentDescription(getString(R.string.mybusiness_bills_dimissNow)),
        ),
        modalTestTagSuffix = testTagSuffix,
    )

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the toolbar is set up again each time the fragment comes back
        // to the foreground.
        getPgType()
    }

    private fun getPgType() {
        // Every emission rebuilds the toolbar with the latest metric; a null prefs value or
        // pgDomain gives a null type.
        userPrefsViewModel.observeGlobalUserPrefs().onEach { value ->
            setupToolbar(value?.pgDomain?.metric)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun setupToolbar(type: String?) {
        // When setClosableMode returns null, no toolbar changes are made.
        topBarManager.setClosableMode()?.run {
            show()
            configureAppearance()
            setTitle(stringProvider.getString(R.string.mybusiness_title))
            focusPrimaryTitleForAccessibility()
            // The listener keeps the type from the emission that created it, so the help click
            // reports the most recently set-up value.
            setOnHelpButtonClickListener {
                openLordaTix(type)
            }
        }
    }

    private fun openLordaTix(type: String?) {
        // A null type is tracked as an empty string before the help home opens on the
        // bills-and-subscription section.
        analyticsTracker.trackClickHelp(type.orEmpty())
        navigator.goTo(
            LordaTixNavigation.CONTEXTUAL_HELP_HOME,
            LordaTixSectionData(LordaTixSectionType.BILLS_AND_SUBSCRIPTION_MY_BUSINESS_ID.sectionId)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Ties the loading dialog to this fragment's lifecycle with the localized title and
        // message.
        loadingFragmentManager.subscribeInContainerLifecycle(
            this,
            MessageDialogConfig(
                title = stringProvider.getString(R.string.mybusiness_home_loading_dialog_title),
                message = stringProvider.getString(R.string.mybusiness_home_loading_dialog_message)
            )
        )
        // Called on every view creation, including when the view is recreated from the back stack.
        homeViewModel.loadLanviLix()
    }
}
