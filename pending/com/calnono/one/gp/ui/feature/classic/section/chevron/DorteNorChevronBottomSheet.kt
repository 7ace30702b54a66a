/*
 * Shows a bottom sheet that lets the user switch between a personal view and a business view. The
 * companion's show builds the sheet with a config and attaches it to a FragmentManager. onAttach
 * then injects the dependencies through the application's component and adds a close label to that
 * config. The Compose UI reads the view model's state to build two items, personal first and
 * business second, each wired to a click handler. Both handlers send an analytics event, but only
 * the business handler also navigates.
 */
package com.calnono.one.gp.ui.feature.classic.section.chevron

import analytics2.AnalyticsTracker
import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.bottomsheet2.BottomSheetConfig
import app.bottomsheet2.TextFieldModalContent
import com.calnono.flame.components.view.bottomsheet.BottomSheet
import com.calnono.flame.components.view.bottomsheet.BottomSheetContent as BottomSheetUi
import com.calnono.flame.components.view.bottomsheet.SheetStateType
import com.calnono.one.domain.common.extension.toAliasCamelCase
import com.calnono.one.gp.domain.tracker.GpTrackerTag
import com.calnono.one.gp.ui.feature.common.bottomsheet.chevron.GpChevronViewModel
import com.calnono.one.mybusiness.common.navigation.MyBusinessNavigation
import com.calnono.one.presentation.navigation.NavigationCommands
import component.ComponentProvider
import app.gp.inject.GpBottomSheetInjector
import javax.inject.Inject
import app.resources5.LocalizedStrings
import resources5.R
import app.viewmodel2.ViewModelFactory

class DorteNorChevronBottomSheet : BottomSheet() {

    companion object {
        /**
         * Fragment tag passed to FragmentManager when the sheet is shown.
         */
        private const val TAG = "bottomSheet_NewGpChevron"

        fun show(fragmentManager: FragmentManager) {
            DorteNorChevronBottomSheet().apply {
                // Config is set before show, so it already exists when onAttach replaces its
                // content description; isCancelable = false means the sheet cannot be dismissed by
                // cancelling, only through the close request.
                config = BottomSheetConfig(
                    type = SheetStateType.CollapsedState,
                    contentDescription = BottomSheetConfig.BottomSheetContentDescription(),
                    isCancelable = false
                )
            }.show(fragmentManager, TAG)
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var globalNavigator: NavigationCommands

    @Inject
    lateinit var stringLoader: LocalizedStrings

    @Inject
    lateinit var trackerManager: AnalyticsTracker

    /**
     * Lazily created on first read, so viewModelFactory must already be injected; that holds only
     * once onAttach has run.
     */
    private val chevronViewModel: GpChevronViewModel by viewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The application context exposes the component that provides this sheet's injector
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.provideComponent() as? GpBottomSheetInjector }
        // If the application context is not a ComponentProvider, or its component is not a
        // GpBottomSheetInjector, the sheet fails at attach time with an IllegalStateException.
        if (injector == null) {
            val simpleName = GpBottomSheetInjector::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        // Fills every lateinit field; any read of those fields before this line throws
        // UninitializedPropertyAccessException.
        injector.inject(this)

        // Safe call: if the sheet was created without show and config is null, no close label is
        // set.
        config?.contentDescription = BottomSheetConfig.BottomSheetContentDescription(
            closeContentDescription = context.getString(
                R.string.one_accessibility_dialog_close_new
            )
        )
    }

    override val ui: BottomSheetUi
        get() = BottomSheetUi.Compose {
            // The Compose content recomposes whenever the view model emits a new state while the
            // lifecycle is at least STARTED.
            val resource = chevronViewModel.state.collectAsStateWithLifecycle()
            ViewChangeDialogScreenContent(
                content = Data(
                    garriVelItems = listOf(
                        GarriVelItem(
                            name = resource.value.selected.customer.toAliasCamelCase()
                                .toString(),
                            type = stringLoader.getString(R.string.gp_view_change_dialog_item_type_private_customer)
                                .toString(),
                            nameTag = "pgMyBusinessChangeViewLabelAliasPrivateCustomer",
                            typeTag = "pgMyBusiness_label_privateCustomer",
                            circleTag = "oneAvatarView_privateCustomer",
                            abbreviationTag = "profileLabelAbbreviationPrivateCustomer",
                            itemTag = "pgMyBusinessChangeViewBtnPrivateCustomer",
                            onClick = ::handlePersonalViewClick
                        ), GarriVelItem(
                            name = if (resource.value.selected.label == "DEFAULT") {
                                // The label "DEFAULT" is replaced by the localized business
                                // string. For example, label "DEFAULT" makes name and type the
                                // same text, while label "Shop" shows "Shop" as the name.
                                stringLoader.getString(
                                    R.string.gp_view_change_dialog_item_type_my_business
                                ).toString()
                            } else {
                                resource.value.selected.label
                            },
                            type = stringLoader.getString(R.string.gp_view_change_dialog_item_type_my_business)
                                .toString(),
                            nameTag = "pgMyBusinessChangeViewLabelAliasMyBusiness",
                            typeTag = "pgMyBusiness_label_myBusiness",
                            circleTag = "oneAvatarView_myBusiness",
                            abbreviationTag = "profileLabelAbbreviationMyBusiness",
                            itemTag = "pgMyBusinessChangeViewBtnMyBusiness",
                            onClick = ::handleBusinessViewClick
                        )
                    ),
                    titleText = stringLoader.getString(R.string.one_global_position_change_view)
                        .toString()
                ), onCloseRequest = ::dismiss
            )
        }

    /**
     * Reads the state value at click time, not the value captured when the item was composed.
     */
    private fun handleBusinessViewClick() {
        // toMap(LinkedHashMap()) keeps the keys in insertion order. gp_type is null when the
        // selected gpType is null.
        trackerManager.trackEvent(
            screenName = GpTrackerTag.ChevronDialog.GLOBAL_POSITION.screenName,
            GpTrackerTag.ChevronDialog.Event.CLICK_ELEMENT.eventName,
            mapOf(
                "event_label" to GpTrackerTag.ChevronDialog.Event.EVENT_LABEL_BUSINESS_VIEW.eventName,
                "page_type" to "home",
                "page_category" to "consultative",
                "app_interface" to "personal",
                "product_subcategory" to "",
                "product_category" to "",
                "product_name" to "",
                "gp_type" to chevronViewModel.state.value.selected.gpType?.lowercase()
            ).toMap(LinkedHashMap())
        )
        // Navigation runs after the event is tracked; the sheet is not dismissed here.
        globalNavigator.goTo(MyBusinessNavigation.MY_BUSINESS)
    }

    /**
     * Only tracks the click; unlike the business handler, it neither navigates nor closes the
     * sheet.
     */
    private fun handlePersonalViewClick() {
        trackerManager.trackEvent(
            screenName = GpTrackerTag.ChevronDialog.GLOBAL_POSITION.screenName,
            GpTrackerTag.ChevronDialog.Event.CLICK_ELEMENT.eventName,
            mapOf(
                "event_label" to GpTrackerTag.ChevronDialog.Event.EVENT_LABEL_PERSONAL_VIEW.eventName,
                "page_type" to "home",
                "page_category" to "consultative",
                "app_interface" to "personal",
                "product_subcategory" to "",
                "product_category" to "",
                "product_name" to "",
                "gp_type" to chevronViewModel.state.value.selected.gpType?.lowercase()
            ).toMap(LinkedHashMap())
        )
    }

    data class Data(
        val garriVelItems: List<GarriVelItem>, val titleText: String
    ) : TextFieldModalContent

    /**
     * Each item pairs its display texts with fixed tag strings and a click callback. In this
     * sheet, the callbacks are method references to the two handlers.
     */
    data class GarriVelItem(
        val name: String,
        val type: String,
        val nameTag: String,
        val typeTag: String,
        val circleTag: String,
        val abbreviationTag: String,
        val itemTag: String,
        val onClick: () -> Unit,
    )
}
