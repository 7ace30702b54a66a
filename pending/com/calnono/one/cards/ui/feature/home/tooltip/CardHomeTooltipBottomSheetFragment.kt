/*
 * Shows a non-cancelable verification bottom sheet from inside a dialog fragment. The sheet's
 * header is a Compose layout: a title, an optional video thumbnail, and a description merged with
 * a list of items. onAttach injects dependencies from the application's component, and
 * onCreateDialog and onCreateView build an empty host. onViewCreated then shows the sheet in
 * childFragmentManager and dismisses this fragment when the sheet's view model emits a close
 * event. The header follows the tooltip view model's state, and tapping the thumbnail opens the
 * offer detail, throttled through a click timestamp kept in ErrorHandler.
 */
package com.calnono.one.cards.ui.feature.home.tooltip

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.calnono.flame.components.view.bottomsheet.SheetStateType
import com.calnono.flame.components.view.bottomsheet.verification.VerificationModel
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheet
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheetViewModel
import com.calnono.flame.components.view.bottomsheet.verification.showVerificationSheet
import com.calnono.one.cards.ui.feature.detail.CardDetailMapper
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.presentation.navigation.NavigationRouter
import common.ErrorHandler
import component.ComponentHolder
import app.bottomsheet2.BottomSheetConfig
import extensions.configureDialogStyle
import extensions.configureDialogWindow
import app.common.view.setAccessibilityImportant
import extensions.setDialogLayout
import app.cards.injection.CardsComponent
import belbeto.BelbeToItem
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import accessibility.tag
import app.resources5.LocalizedStrings as StringLoader
import theme.FlameTheme
import app.hyperlink.OneTextStyle
import drawables.R as DrawablesR
import strings.R as StringsR
import styles.R as StylesR

class CardHomeTooltipBottomSheetFragment : DialogFragment() {
    /**
     * lateinit fields are filled by component.inject in onAttach; reading any of them earlier
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var stringProvider: StringLoader

    @Inject
    lateinit var navigator: NavigationRouter

    @Inject
    lateinit var detailFlow: CardDetailMapper

    /**
     * Uses the default factory, scoped to this fragment; it supplies the events that close the
     * dialog.
     */
    private val verificationViewModel by viewModels<VerificationSheetViewModel>()
    /**
     * The lazy delegate reads viewModelFactory only on first access, so this view model must not
     * be touched before onAttach has injected the factory.
     */
    private val cardHomeViewModel by viewModels<CardHomeTooltipBottomSheetViewModel> { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The application context must be a ComponentHolder whose component is a CardsComponent;
        // any other case falls through to error(), which throws IllegalStateException and stops
        // the attach.
        val component = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentHolder)?.component }
            .filterIsInstance<CardsComponent>()
            .firstOrNull()
            ?: error(
                "Unable to find bindings for ${CardsComponent::class.java.simpleName} in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<${CardsComponent::class.java.simpleName}>()`."
            )
        // Must run before any injected field or cardHomeViewModel is used, since setViews and the
        // click action depend on them.
        component.inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // TooltipDialog adds nothing to Dialog; the theme passed here sets its look.
        return TooltipDialog(requireActivity(), StylesR.style.ModalStyle).apply {
            // The safe calls mean nothing happens if the dialog has no window yet; otherwise the
            // decor view is passed false for accessibility importance.
            window?.decorView?.setAccessibilityImportant(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout stays empty: the visible content is the child sheet, not this view.
        val layout = ConstraintLayout(inflater.context)
        configureDialogWindow()
        configureDialogStyle()
        setDialogLayout(-1, -1)
        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sheet is shown first and its events are subscribed right after, both tied to the
        // same view lifecycle.
        setViews()
        observeVerificationEvents()
    }

    private fun observeVerificationEvents() {
        with(verificationViewModel) {
            // flowWithLifecycle collects only while the view lifecycle is at least STARTED, and
            // launchIn on the view's lifecycleScope cancels collection when the view is destroyed.
            events.flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach {
                    when (it) {
                        is VerificationSheetViewModel.SheetEvent.CloseDialogEvent -> {
                            // CloseDialogEvent is the only event handled. Dismissing this fragment
                            // also tears down the sheet, which lives in its childFragmentManager.
                            dismiss()
                        }

                        else -> {
                        }
                    }
                }.launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }

    private fun setViews() {
        // A new sheet instance is built each time the view is created.
        val sheet = VerificationSheet()
        val model = VerificationModel(
            composableHeader = {
                val model by cardHomeViewModel.state.collectAsState()
                renderCardsInfoContent(
                    model,
                    detailFlow.buildEmptyItems(stringProvider)
                )
            }
        )
        // With isCancelable false, the CloseDialogEvent observed above is the only dismissal path
        // this fragment handles.
        showVerificationSheet(
            verification = sheet,
            childFragmentManager = childFragmentManager,
            verificationModel = model,
            config = BottomSheetConfig(
                type = SheetStateType.CollapsedState,
                contentDescription = BottomSheetConfig.BottomSheetContentDescription(
                    closeContentDescription = getString(StringsR.string.mutual_close_cta)
                ),
                isCancelable = false
            )
        )
    }

    @Composable
    private fun renderCardsInfoContent(
        state: CardHomeTooltipBottomSheetViewModel.UiState,
        items: List<BelbeToItem>
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Order on screen: title, then the optional thumbnail, then the merged
            // description-and-list block.
            renderTitle(stringResource(id = StringsR.string.card_tooltip_title))
            renderCardsInfoImage(
                state = state
            )
            // Description and list are read by accessibility services as a single node.
            Column(
                modifier = Modifier.semantics(
                    mergeDescendants = true
                ) {
                }
            ) {
                renderCardsInfoDescription(stringResource(id = StringsR.string.card_tooltip_subtitle))
                renderCardsInfoList(
                    items = items,
                    modifier = Modifier
                )
            }
        }
    }

    @Composable
    private fun renderCardsInfoImage(state: CardHomeTooltipBottomSheetViewModel.UiState) {
        // Only VideoIsAvailable draws anything. Every other state renders nothing here, so no
        // space is reserved for an image.
        when (state) {
            is CardHomeTooltipBottomSheetViewModel.UiState.VideoIsAvailable -> {
                renderVideoAvailableImage(
                    state = state
                )
            }

            else -> {
            }
        }
    }

    @Composable
    private fun renderVideoAvailableImage(state: CardHomeTooltipBottomSheetViewModel.UiState.VideoIsAvailable) {
        // A null offer skips both the spacer and the thumbnail, even when the state says a video
        // is available.
        state.offer?.let { offer ->
            Spacer(modifier = Modifier.height(FlameTheme().spacing.sizeSpacing04))
            val playDescription = stringResource(StringsR.string.playVideoTag)
            // The Box carries the single accessible label and the click; both inner images have
            // null descriptions so they are not announced separately. BottomStart places the play
            // button at the lower-left of the placeholder.
            Box(
                modifier = Modifier
                    .tag("card_home_tooltip_video")
                    .semantics { contentDescription = playDescription }
                    .clickable(onClick = { onVideoClicked(offer) })
                    .clip(RoundedCornerShape(6.dp)),
                contentAlignment = Alignment.BottomStart
            ) {
                // Crop fills the full width and trims overflow, so the placeholder keeps its
                // proportions.
                Image(
                    painter = painterResource(id = DrawablesR.drawable.cards_placeholder_header_tooltip),
                    modifier = Modifier
                        .fillMaxWidth()
                        .tag("card_home_tooltip_image"),
                    contentScale = ContentScale.Crop,
                    contentDescription = null
                )
                // The play button is inset by spacing04 from the corner, sized by spacing11, and
                // kept square by aspectRatio(1f).
                Image(
                    painter = painterResource(id = DrawablesR.drawable.cards_tooltip_play_btn),
                    modifier = Modifier
                        .tag("card_home_tooltip_play_button")
                        .padding(FlameTheme().spacing.sizeSpacing04)
                        .size(FlameTheme().spacing.sizeSpacing11)
                        .aspectRatio(1f),
                    contentScale = ContentScale.FillWidth,
                    contentDescription = null
                )
            }
        }
    }

    private fun onVideoClicked(offer: Offer) {
        // A new action is made per click, but the throttle state lives in ErrorHandler.lastClick,
        // so it is shared with any other code using that field. Example with 450 ms: if the last
        // accepted click was at 10,000 ms, a click at 10,300 (gap 300) is ignored, and one at
        // 10,500 (gap 500) navigates and sets lastClick to 10,500.
        OfferClickAction(450L, this, offer).invoke()
    }

    /**
     * Implements () -> Unit, so an instance can be passed anywhere a no-argument lambda is
     * expected.
     */
    class OfferClickAction(
        private val delay: Long,
        private val fragment: CardHomeTooltipBottomSheetFragment,
        private val offer: Offer
    ) : () -> Unit {

        override operator fun invoke() {
            trackClickThrottled()
        }

        // Ignores clicks that arrive within [delay] milliseconds of the last accepted one.
        fun trackClickThrottled() {
            // The comparison is strict: a gap of exactly delay milliseconds is still ignored.
            // elapsedRealtime is monotonic, so wall-clock changes do not affect the check.
            if (SystemClock.elapsedRealtime() - ErrorHandler.lastClick > delay) {
                ErrorHandler.lastClick = SystemClock.elapsedRealtime()
                // Reads the fragment's injected navigator, so this requires onAttach to have run.
                fragment.navigator.navigateToOfferDetail(offer.id)
            }
        }
    }

    @Composable
    private fun renderCardsInfoDescription(description: String) {
        // Fixed 18 dp gap below the thumbnail or title, not taken from the theme spacing.
        Spacer(modifier = Modifier.height(18.dp))
        Text(
            modifier = Modifier.tag("card_Home_tooltip_description"),
            text = description,
            style = OneTextStyle.getBody(true)
        )
    }

    @Composable
    private fun renderCardsInfoList(items: List<BelbeToItem>, modifier: Modifier) {
        // The list adds top padding only when it has items, so an empty list leaves no gap under
        // the description.
        val topPadding = if (items.isNotEmpty())
            FlameTheme().spacing.sizeSpacing04
        else
            0.dp
        Column(
            modifier = modifier
                .tag("card_home_tooltip_items")
                .padding(top = topPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            items.forEach {
                // Each item gets a fresh Modifier; the caller's modifier is applied only to the
                // list column.
                renderCardsInfoListItem(it, Modifier)
            }
        }
    }

    @Composable
    private fun renderCardsInfoListItem(item: BelbeToItem, modifier: Modifier) {
        Column(
            modifier = modifier
                .wrapContentHeight()
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Every row, including the first, gets spacing02 above it, on top of the list's top
            // padding.
            Spacer(modifier = Modifier.height(FlameTheme().spacing.sizeSpacing02))
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon is optional. When it is null, both the icon and its trailing spacer are
                // skipped, so the text starts at the row's edge.
                item.icon?.let {
                    Image(
                        modifier = Modifier
                            .tag("card_tooltip_item_icon")
                            .size(FlameTheme().spacing.sizeSpacing06),
                        painter = painterResource(id = it),
                        contentScale = ContentScale.Fit,
                        contentDescription = null
                    )
                    Spacer(modifier = Modifier.width(FlameTheme().spacing.sizeSpacing04))
                }
                Text(
                    modifier = Modifier.tag("card_tooltip_item_text"),
                    text = item.title.toString(),
                    style = OneTextStyle.getBody(true)
                )
            }
        }
    }

    @Composable
    private fun renderTitle(title: String) {
        Text(
            modifier = Modifier.tag("card_Home_tooltip_title"),
            text = title,
            style = OneTextStyle.getTitle2(true)
        )
    }

    /**
     * A named Dialog subclass with no extra behavior; the activity and theme are passed straight
     * through.
     */
    private class TooltipDialog(activity: FragmentActivity, theme: Int) : Dialog(activity, theme)
}
