/*
 * Shows a Compose view-switcher with two entries, the personal customer view and the business
 * view, built from GpChevronViewModel state and localized labels. Dependencies are injected in
 * onAttach from the application's component. That must happen before the view model is first read,
 * because its factory is a lateinit field. Tapping the personal entry dismisses the enclosing
 * bottom sheet and logs a click event. Tapping the business entry logs a similar event, navigates
 * to MyBusiness and then dismisses the sheet.
 */
package com.calnono.one.gp.ui.feature.common.bottomsheet.chevron

import android.content.Context
import analytics2.AnalyticsTracker
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.gp.inject.GpBottomSheetInjector
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.viewmodel2.ViewModelFactory
import com.calnono.one.components.view.bottomsheet.OneBottomSheetFragment
import com.calnono.one.domain.common.extension.toAliasCamelCase
import com.calnono.one.gp.domain.tracker.GpTrackerTag
import com.calnono.one.mybusiness.common.navigation.MyBusinessNavigation
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.ui.compose.bridge.ComposeFragment
import component.ComponentProvider
import kotlinx.collections.immutable.persistentListOf
import java.util.Locale
import javax.inject.Inject

class GpChevronDialog : ComposeFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    @Inject
    lateinit var resourceProvider: LocalizedStrings
    @Inject
    lateinit var navigator: NavigationCommands
    @Inject
    lateinit var tracker: AnalyticsTracker

    /**
     * Created lazily on first access through the injected factory, so any read before onAttach has
     * run injection would fail on the uninitialized lateinit.
     */
    private val viewModel: GpChevronViewModel by viewModels { viewModelFactory }

    @Composable
    override fun UI() {
        // Collects the state flow in a lifecycle-aware way, so UI recomposes with the latest view
        // item while the fragment is at least started.
        val state = viewModel.state.collectAsStateWithLifecycle()
        val currentState = state.value
        val viewItem = currentState.viewItem
        val defaultTag = resourceProvider.getString(ResourceIds2.myBusinessLabel).toString()
        // The literal "DEFAULT" abbreviation is replaced by the localized my-business label; any
        // other value is shown as it is, e.g. "XY" stays "XY".
        val contextContent = if (viewItem.abbreviationTag == "DEFAULT") defaultTag else viewItem.abbreviationTag
        // The personal entry's abbreviation comes from the state's circleTag, converted by
        // toAliasCamelCase.
        val aliasCamelCase = viewItem.circleTag.toAliasCamelCase().toString()
        // The test tags are fixed strings, so UI tests can find each entry's label, avatar,
        // abbreviation and button.
        val personal = ViewItem(
            abbreviationTag = aliasCamelCase,
            circleTag = resourceProvider.getString(ResourceIds2.privateCustomerLabel).toString(),
            testTag = "pgMyBusinessChangeViewLabelAliasPrivateCustomer",
            labelTestTag = "pgMyBusiness_label_privateCustomer",
            avatarTestTag = "oneAvatarView_privateCustomer",
            abbreviationTestTag = "profileLabelAbbreviationPrivateCustomer",
            buttonTestTag = "pgMyBusinessChangeViewBtnPrivateCustomer",
            onClick = ::onPersonalViewClick
        )
        
        val business = ViewItem(
            abbreviationTag = contextContent,
            circleTag = defaultTag,
            testTag = "pgMyBusinessChangeViewLabelAliasMyBusiness",
            labelTestTag = "pgMyBusiness_label_myBusiness",
            avatarTestTag = "oneAvatarView_myBusiness",
            abbreviationTestTag = "profileLabelAbbreviationMyBusiness",
            buttonTestTag = "pgMyBusinessChangeViewBtnMyBusiness",
            onClick = ::openMyBusiness
        )

        ViewChangerDialogScreen(
            itemList = persistentListOf(personal, business),
            footerTag = resourceProvider.getString(ResourceIds2.changeViewFooter).toString()
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the component exposed by the application context when it is a
        // ComponentProvider. If the context is not a provider, or its component is not a
        // GpBottomSheetInjector, attaching fails with an IllegalStateException.
        val injector = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.getComponent() }
            .filterIsInstance<GpBottomSheetInjector>()
            .firstOrNull() ?: throw IllegalStateException(
            "Unable to find bindings for " +
                    "${GpBottomSheetInjector::class.java.simpleName} in the ApplicationComponent." +
                    " If you're using a dagger.Subcomponent, you probably need " +
                    "`scopedBindings<${GpBottomSheetInjector::class.java.simpleName}>()`."
        )

        injector.inject(this)
    }

    /**
     * The safe cast skips dismissal when the parent is not a OneBottomSheetFragment. Allowing
     * state loss keeps the dismissal from throwing after the fragment state has been saved.
     */
    private fun onPersonalViewClick() {
        (parentFragment as? OneBottomSheetFragment)?.dismissAllowingStateLoss()
        trackPersonalViewClick()
    }

    private fun trackPersonalViewClick() {
        val screenName = GpTrackerTag.ChevronDialog.GLOBAL_POSITION.screenName
        val eventName = GpTrackerTag.ChevronDialog.Event.CLICK_ELEMENT.eventName
        // Page and interface values are fixed and the product fields are empty. gp_type is the
        // view item's name lowercased with the default locale, e.g. "PERSONAL" becomes "personal",
        // or null when the name is null.
        val eventValuesMap = mapOf(
            "event_label" to GpTrackerTag.ChevronDialog.Event.EVENT_LABEL_PERSONAL_VIEW.eventName,
            "page_type" to "home",
            "page_category" to "consultative",
            "app_interface" to "personal",
            "product_subcategory" to "",
            "product_category" to "",
            "product_name" to "",
            "gp_type" to viewModel.state.value.viewItem.name?.lowercase(Locale.getDefault())
        ) as Map<String, String?>
        tracker.trackEvent(
            screenName = screenName,
            navigationEventName = eventName,
            eventValues = eventValuesMap
        )
    }

    /**
     * Only delegates to trackMyBusinessClick, which also performs the navigation and the
     * dismissal.
     */
    private fun openMyBusiness() {
        trackMyBusinessClick()
    }

    private fun trackMyBusinessClick() {

        val screenName = GpTrackerTag.ChevronDialog.GLOBAL_POSITION.screenName
        val eventName = GpTrackerTag.ChevronDialog.Event.CLICK_ELEMENT.eventName
        // Uses the same fields as the personal event, except for the event label.
        val eventValuesMap = mapOf(
            "event_label" to GpTrackerTag.ChevronDialog.Event.EVENT_LABEL_BUSINESS_VIEW.eventName,
            "page_type" to "home",
            "page_category" to "consultative",
            "app_interface" to "personal",
            "product_subcategory" to "",
            "product_category" to "",
            "product_name" to "",
            "gp_type" to viewModel.state.value.viewItem.name?.lowercase(Locale.getDefault())
        ) as Map<String, String?>

        tracker.trackEvent(
            screenName = screenName,
            navigationEventName = eventName,
            eventValues = eventValuesMap
        )

        // Navigation happens only after the event has been sent, and before the enclosing sheet is
        // dismissed.
        navigator.goTo(MyBusinessNavigation.MY_BUSINESS)
        (parentFragment as? OneBottomSheetFragment)?.dismissAllowingStateLoss()
    }
}
