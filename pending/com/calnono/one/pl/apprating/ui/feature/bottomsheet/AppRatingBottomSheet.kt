/*
 * Shows a half-expanded rating sheet whose Compose content renders the view model's state and
 * forwards like and dislike clicks to it. On attach the sheet finds its DI component on the
 * application, injects itself and builds its config. Once the view exists it collects view model
 * events, loads data if the state is still empty, and registers the request. An event either
 * starts the Play in-app review or hands a store suffix to a view model shared with the parent
 * fragment. Cancelling, dismissing, a finished review, a failed review request or a missing
 * context or activity each report completion to that shared view model.
 */
package com.calnono.one.pl.apprating.ui.feature.bottomsheet

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import apprating.di.AppRatingComponent
import app.bottomsheet2.BottomSheetConfig
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.calnono.flame.components.view.bottomsheet.BottomSheet
import com.calnono.flame.components.view.bottomsheet.BottomSheetContent
import com.calnono.flame.components.view.bottomsheet.SheetStateType
import component.ComponentProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.logging3.Logger2 as Logger
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import state.AppRatingViewEvent
import app.review.AppRatingViewState
import app.viewmodel2.ViewModelFactory

class AppRatingBottomSheet : BottomSheet() {

    @Inject
    lateinit var navigator: ViewModelFactory

    @Inject
    lateinit var resourceProvider: LocalizedStrings

    /**
     * Scoped to the parent fragment, so the instance is shared with it and outlives this sheet;
     * requireParentFragment throws if the sheet has no parent fragment.
     */
    private val sharedViewModel by viewModels<AppRatingSharedViewModel>(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { navigator }
    )

    /**
     * Scoped to the sheet itself, so it holds the sheet's own state and events and is separate
     * from the shared one.
     */
    private val viewModel by viewModels<AppRatingViewModel>(
        ownerProducer = { this },
        factoryProducer = { navigator }
    )

    override fun onCancel(dialog: DialogInterface) {
        Logger.sendMessage("[Rate Application] Zamkni\u0119cie bottom sheet / Closing bottom sheet")
        // Completion is reported before the base cancel handling runs.
        sharedViewModel.completeAppRating()
        return super.onCancel(dialog)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        Logger.logMessage("[Rate Application] Wy\u015bwietlenie bottom sheet / Displaying bottom sheet")
        // Events are collected only while the view lifecycle is at least STARTED, and collection
        // stops when the view is destroyed.
        viewModel.events.onEach(::handleEvent)
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // Data loads only while the state still equals empty, so a recreated view whose view model
        // kept its data does not reload it.
        if (viewModel.state.value == AppRatingViewState.empty) {
            viewModel.loadData()
        }
        // This runs on every view creation, including recreated views, not only on first display.
        viewModel.registerAppRateRequested()
    }

    /**
     * The when covers both event kinds and returns Unit.
     */
    private fun handleEvent(event: AppRatingViewEvent) = when (event) {
        AppRatingViewEvent.ShowGooglePlayInAppReview -> requestReview()
        is AppRatingViewEvent.NavigateToZenredex ->
            navigateToStore(event.urlSuffix)
    }

    private fun navigateToStore(urlSuffix: String) {
        // The suffix goes to the shared view model before dismissal; dismissAllowingStateLoss does
        // not throw if instance state was already saved.
        sharedViewModel.completeAppRatingWithZenredex(urlSuffix)
        dismissAllowingStateLoss()
    }

    private fun requestReview() {
        // With no context, meaning the fragment is detached, the sheet closes at once; a failed
        // review request also closes it, so no path leaves the sheet open.
        context?.let { context ->
            val reviewManager = ReviewManagerFactory.create(context)
            reviewManager
                .requestReviewFlow()
                .addOnCompleteListener { request ->
                    if (request.isSuccessful) {
                        inAppReviewLogic(reviewManager, request)
                    } else {
                        closeSheet()
                    }
                }
        } ?: closeSheet()
    }

    private fun inAppReviewLogic(
        reviewManager: ReviewManager,
        request: Task<ReviewInfo>
    ) {
        // Launching the review needs the activity; request.result is read only on this success
        // path, so it does not throw here.
        activity?.let { activity ->
            val reviewInfo = request.result
            reviewManager
                .launchReviewFlow(activity, reviewInfo)
                .addOnCompleteListener { _ -> closeSheet() }
        } ?: closeSheet()
    }

    private fun closeSheet() {
        sharedViewModel.completeAppRating()
        dismissAllowingStateLoss()
    }

    /**
     * Returns the Compose content built when the sheet is constructed.
     */
    override val ui: BottomSheetContent get() = contentConfig

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Finds the feature's DI component exposed by the application
        val component = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.component }
            .filterIsInstance<AppRatingComponent>()
            .firstOrNull()
            ?: run {
                // error throws IllegalStateException, so attaching fails if the application
                // exposes no AppRatingComponent.
                val simpleName = AppRatingComponent::class.java.simpleName
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        component.inject(this)
        // The config is built after inject because it reads resourceProvider, which is not set
        // before injection.
        config = (
            BottomSheetConfig(
                type = SheetStateType.HalfExpandedState,
                contentDescription = BottomSheetConfig.BottomSheetContentDescription(
                    closeContentDescription = resourceProvider.getString(
                        ResourceIds2.closeContentDescription
                    ).toString()
                )
            )
        )
    }

    override fun dismissWithCancel() {
        Logger.sendMessage("[Rate Application] Zamkni\u0119cie bottom sheet / Closing bottom sheet")
        // Dismissing through the close control reports completion just as cancelling does.
        sharedViewModel.completeAppRating()
        super.dismissWithCancel()
    }

    private val contentConfig: BottomSheetContent =
        BottomSheetContent.Compose(
            content = {
                val state = viewModel.state.collectAsStateWithLifecycle().value
                AppRatingView(
                    theme = getSheetViewModel().sheetConfig.theme,
                    title = state.name,
                    onLikeClick = ::onLikeClicked,
                    onDislikeClick = ::onDislikeClicked
                )
            }
        )

    private fun onLikeClicked() {
        Logger.logInfo("[Rate Application] Klikni\u0119cie \u201ePodoba mi si\u0119\u201d / Clicking \u201eLike\u201d button")
        // Any resulting event returns through handleEvent.
        viewModel.onLikeClicked()
    }

    private fun onDislikeClicked() {
        Logger.logInfo("[Rate Application] Klikni\u0119cie \u201eNie podoba mi si\u0119\u201d / Clicking \u201eDon\u2019t like\u201d button")
        // Any resulting event returns through handleEvent.
        viewModel.onDislikeClicked()
    }
}
