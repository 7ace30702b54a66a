/*
 * Shows an app-rating prompt as a Compose alert bottom sheet and routes the user's choice.
 * Dependencies are injected in onAttach, then onCreateView builds the alert from the fragment
 * arguments and onViewCreated starts collecting navigation events from the fragment-scoped view
 * model. The red button notifies the activity-scoped shared view model, tracks a like event and
 * starts the Play in-app review flow. The white button notifies the shared model, calls
 * onRateAction, tracks the click and closes the sheet. Every tracked screen id is the section id
 * followed by the rating screen name.
 */
package com.calnono.one.personalarea.ui.feature.apprating

import alert.AlertCallback
import alert.AlertData
import alert.OneAlertBottomSheet
import alert.alertData
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.calnono.one.components.extension.dismissParentBottomSheet
import com.calnono.one.components.view.bottomsheet.OneAlertButtonDirection
import com.calnono.one.components.view.bottomsheet.OneAlertButtonType
import com.calnono.one.personalarea.domain.tracker.PersonalAreaTrackerTag.AppRating.APP_RATING
import com.calnono.one.personalarea.domain.tracker.PersonalAreaTrackerTag.AppRating.Event.CLICK_CLOSE
import com.calnono.one.personalarea.domain.tracker.PersonalAreaTrackerTag.AppRating.Event.CLICK_LIKE
import com.calnono.one.personalarea.domain.tracker.PersonalAreaTrackerTag.AppRating.Event.CLICK_SEND_COMMENT
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.strings.StringReplacement
import icons.SecurityZoneItemIds
import component.ComponentProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.personalarea.di.PersonalAreaComponent
import app.personaldata.display.ZenredexInfoProvider
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.store.Store
import app.store.StoreHolder
import app.theme2.OneAppTheme
import app.viewmodel2.ViewModelFactory

class AppRatingBottomSheetFragment : Fragment(), StoreHolder, AlertCallback {

    @Inject lateinit var localizedStrings: LocalizedStrings
    @Inject override lateinit var store: Store
    @Inject lateinit var viewModelFactory: ViewModelFactory
    @Inject lateinit var navigator: NavigationCommands
    @Inject lateinit var zenredexInfoProvider: ZenredexInfoProvider

    /**
     * Built by the injected factory, so it must not be touched before onAttach has run the
     * injection.
     */
    private val viewModel by viewModels<AppRatingViewModel> { viewModelFactory }
    /**
     * Scoped to the host activity, so other fragments of the same activity see the same instance
     * and its confirmation and comment callbacks.
     */
    private val sharedViewModel: AppRatingSharedViewModel by activityViewModels()

    private fun setObservers() {
        // flowWithLifecycle collects only while the lifecycle is at least STARTED and restarts
        // collection when it returns there; onEach sits upstream, so events are handled only
        // during that window.
        viewModel.navigation
            .onEach { updateEvent(it) }
            .flowWithLifecycle(lifecycle)
            .launchIn(lifecycleScope)
    }

    private fun updateEvent(event: AppRatingViewModel.Event) {
        when (event) {
            is AppRatingViewModel.Event.DeepLinkNavigation -> navigator.goTo(event.deepLink, event.deepLinkInputData)
        }
    }

    private fun createAlertData(): AlertData {
        // Both arguments may be null; a null alias is passed as is to the title replacement.
        val alias = arguments?.getString(KEY_ALIAS)
        val sectionId = arguments?.getString(SECTION_ID)

        return alertData {
            icon(SecurityZoneItemIds.RATING_ICON)
            title(
                localizedStrings.format(
                    ResourceIds2.appRatingTitle,
                    StringReplacement.forValue().withText(alias)
                )
            )
            subtitle(localizedStrings.getString(ResourceIds2.appRatingSubtitle))
            titleContentDescription(title.toString())
            subtitleContentDescription(subtitle.toString())
            buttons(OneAlertButtonDirection.VERTICAL) {
                button(OneAlertButtonType.RED) {
                    text(zenredexInfoProvider.getZenredexTitle(localizedStrings))
                    onClick {
                        sharedViewModel.onClickConfirmationAction()
                        trackEvent(
                            screenId = sectionId + APP_RATING.screenName,
                            event = CLICK_LIKE.eventName
                        )
                        // requestReview also dismisses the parent sheet, so this button needs no
                        // separate dismiss call.
                        requestReview()
                    }
                    // The suffix reuses the same text as the button label.
                    testTagSuffix = zenredexInfoProvider.getZenredexTitle(localizedStrings).toString()
                }
                button(OneAlertButtonType.WHITE) {
                    text(zenredexInfoProvider.getZenredexDescription(localizedStrings))
                    onClick {
                        sharedViewModel.onClickSendCommentAction()
                        viewModel.onRateAction()
                        trackEvent(
                            screenId = sectionId + APP_RATING.screenName,
                            event = CLICK_SEND_COMMENT.eventName
                        )
                        // Closes the enclosing bottom sheet right after the click is handled.
                        dismissParentBottomSheet()
                    }
                    testTagSuffix = zenredexInfoProvider.getZenredexDescription(localizedStrings).toString()
                }
            }
        }
    }

    private fun requestReview() {
        // The finally block dismisses the sheet right after the review request is issued, before
        // its asynchronous listener runs, and also when creating the manager throws.
        try {
            context?.let {
                val manager: ReviewManager = ReviewManagerFactory.create(it)
                manager.requestReviewFlow().addOnCompleteListener { task ->
                    activity?.let { activity ->
                        if (task.isSuccessful) {
                            val reviewInfo: ReviewInfo = task.result
                            manager.launchReviewFlow(activity, reviewInfo)
                                .addOnCompleteListener {
                                    // Runs once the launch task completes, whatever its result.
                                    viewModel.collectSafely()
                                }
                        }
                    }
                }
            }
        } finally {
            dismissParentBottomSheet()
        }
    }

    override fun onDismiss() {
        // Tracks a close event with the same section-based screen id as the button clicks.
        trackEvent(
            screenId = arguments?.getString(SECTION_ID) + APP_RATING.screenName,
            event = CLICK_CLOSE.eventName
        )
    }

    fun trackEvent(screenId: String?, event: String) {
        // A null screen id is dropped silently; the ids built in this class are never null.
        screenId?.let { viewModel.trackEvent(screenId, event) }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Finds the feature component exposed by the application and injects this fragment
        val component = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? PersonalAreaComponent }
            ?: error(
                "Unable to find bindings for ${PersonalAreaComponent::class.java.simpleName} in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<${PersonalAreaComponent::class.java.simpleName}>()`."
            )
        // Must run before any injected field is read; the lookup above throws if the application
        // exposes no PersonalAreaComponent.
        component.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(inflater.context).apply {
        // Disposes the composition when the fragment's view lifecycle is destroyed rather than
        // when the view detaches.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            OneAppTheme {
                // createAlertData runs each time this content recomposes, rebuilding the strings
                // from the arguments; dismissal is reported through onDismiss, since the lambda
                // here is empty.
                OneAlertBottomSheet(
                    data = createAlertData(),
                    onDismiss = { }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observation is tied to the view's creation.
        setObservers()
    }

    companion object {
        /**
         * Argument keys that callers set on this fragment for the title alias and the tracking
         * section id.
         */
        const val KEY_ALIAS = "KEY_ALIAS"
        const val SECTION_ID = "SECTION_ID"
    }

}
