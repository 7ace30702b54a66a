/*
 * Hosts the demo presentation screen: a shared-screen area with annotation tool buttons, an end
 * button, a "more" button with a notification badge, and a bar showing consultant info. The base
 * class wires the screen-sharing view, while this class inflates the layout, applies colours from
 * the style provider and sends button clicks to the presenter. render turns presenter state into
 * the selected tool, end-button visibility and dialog badges. When the view is hidden the
 * extra-actions popup is dismissed, and when it becomes visible the overlay controls are raised
 * above the shared screen.
 */
package com.zennotor.vcc.android.view.presentation

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.di.init.InjectionHolder
import com.zennotor.util.extensions.findRequiredView
import com.zennotor.vcc.android.LayoutIds
import com.zennotor.vcc.android.ViewIds
import com.zennotor.vcc.android.feature.interactionView.presentation.PresentationButtonsToolMode
import com.zennotor.vcc.android.rest.InteractionType
import com.zennotor.vcc.android.widget.DemoExtraActionsDialog
import com.zennotor.vcc.android.widget.DemoRmBarView
import com.zennotor.vcc.android.widget.PelvitorRoundButton
import com.zennotor.vcc.shared.configuration.IStyleProvider
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider
import com.zennotor.vcc.shared.media.screen.ScreenSharingView
import com.zennotor.vcc.shared.media.screen.ToolMode
import factory.chat.PresentationViewState

class DemoPresentationView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PresentationViewBase(context, attrs, defStyleAttr) {

    /**
     * Filled by the injection call in init, so it must not be read before that call.
     */
    lateinit var textResourcesProvider: ITextResourcesProvider
    lateinit var styleProvider: IStyleProvider

    /**
     * Supplies the base class's abstract view; the base class reads it only when the view is
     * attached to a window, which comes after this constructor has inflated the layout.
     */
    override val screenSharingView: ScreenSharingView by findRequiredView(ViewIds.presentationScreenSharingView)

    private val moreButton: PelvitorRoundButton by findRequiredView(ViewIds.presentationMoreButton)
    private val eraserButton: PelvitorRoundButton by findRequiredView(ViewIds.presentationEraserButton)
    private val highlighterButton: PelvitorRoundButton by findRequiredView(ViewIds.presentationHighlighterButton)
    private val arrowButton: PelvitorRoundButton by findRequiredView(ViewIds.presentationArrowButton)
    private val endButton: PelvitorRoundButton by findRequiredView(ViewIds.presentationEndButton)

    private val rmBar: DemoRmBarView by findRequiredView(ViewIds.presentationRmBar)

    private val presentationLayout: ConstraintLayout by findRequiredView(ViewIds.presentationLayout)

    private lateinit var extraActionsDialog: DemoExtraActionsDialog
    /**
     * Only the three annotation tools, so selectTool can clear their selection together; the more
     * and end buttons are left out on purpose and keep their own state.
     */
    private lateinit var toolButtons: List<PelvitorRoundButton>

    init {
        // Injection comes first because applyStyling and the dialog below read styleProvider and
        // textResourcesProvider. Inflation also has to come before applyStyling and
        // setOnClickListeners, since both reach the buttons from this layout.
        InjectionHolder.getUiComponent().inject(this)
        View.inflate(context, LayoutIds.demoPresentationView, this)
        applyStyling()
        setOnClickListeners()

        rmBar.avatarEnabled = false
        rmBar.applyConsultantColors()

        // The trailing lambda is the dialog's callback; when the dialog invokes it, the more
        // button shows its notification badge.
        extraActionsDialog = DemoExtraActionsDialog(
            context,
            textResourcesProvider,
            presenter
        ) {
            moreButton.setNotificationLabel(true, "", textResourcesProvider)
        }

        toolButtons = listOf(
            eraserButton,
            highlighterButton,
            arrowButton
        )
    }

    /**
     * Each bringToFront call moves that view to the top of its parent's drawing order, so later
     * calls end up above earlier ones, with endButton last. The layout is then asked to lay out
     * and redraw so the new order shows.
     */
    private fun bringOverlaysToFront() {
        rmBar.bringToFront()
        moreButton.bringToFront()
        eraserButton.bringToFront()
        highlighterButton.bringToFront()
        arrowButton.bringToFront()
        endButton.bringToFront()

        presentationLayout.requestLayout()
        presentationLayout.invalidate()
    }

    /**
     * The eraser, highlighter, arrow and more buttons each get the same active/inactive gradient
     * pair. The end button gets the single call gradient instead.
     */
    private fun applyStyling() {
        val fastCustomization = styleProvider.fastCustomizationConfig

        styleProvider.setButtonActiveInactiveGradientBackground(
            eraserButton,
            fastCustomization.buttonBackground.clientActiveButtonBackgroundGradient,
            fastCustomization.buttonBackground.clientInactiveButtonBackgroundGradient
        )
        styleProvider.setButtonActiveInactiveGradientBackground(
            highlighterButton,
            fastCustomization.buttonBackground.clientActiveButtonBackgroundGradient,
            fastCustomization.buttonBackground.clientInactiveButtonBackgroundGradient
        )
        styleProvider.setButtonActiveInactiveGradientBackground(
            arrowButton,
            fastCustomization.buttonBackground.clientActiveButtonBackgroundGradient,
            fastCustomization.buttonBackground.clientInactiveButtonBackgroundGradient
        )
        styleProvider.setButtonActiveInactiveGradientBackground(
            moreButton,
            fastCustomization.buttonBackground.clientActiveButtonBackgroundGradient,
            fastCustomization.buttonBackground.clientInactiveButtonBackgroundGradient
        )

        styleProvider.setButtonGradientBackground(
            endButton,
            fastCustomization.buttonBackground.clientCallButtonBackgroundGradient
        )

        styleProvider.setButtonIconColor(
            eraserButton,
            fastCustomization.clientActiveDeviceFontColor,
            fastCustomization.clientPopupFontColor
        )

        styleProvider.setButtonIconColor(
            highlighterButton,
            fastCustomization.clientActiveDeviceFontColor,
            fastCustomization.clientPopupFontColor
        )

        styleProvider.setButtonIconColor(
            arrowButton,
            fastCustomization.clientActiveDeviceFontColor,
            fastCustomization.clientPopupFontColor
        )

        styleProvider.setImageViewColor(
            moreButton,
            fastCustomization.clientPopupFontColor
        )
        // Color.parseColor throws IllegalArgumentException if the configured string is not a
        // colour it can parse.
        moreButton.setNotificationColor(Color.parseColor(fastCustomization.messageNotificationColor))
    }

    private fun setOnClickListeners() {
        // The back button on the bar reports an orientation change to the presenter rather than
        // closing anything here.
        rmBar.setOnBackButtonClickListener {
            presenter.onOrientationChanged()
        }

        endButton.setOnClickListener { endPresentation() }
        eraserButton.setOnClickListener { eraserSelected() }
        highlighterButton.setOnClickListener { highlighterSelected() }
        arrowButton.setOnClickListener { arrowSelected() }
        moreButton.setOnClickListener { openExtraActions() }
    }

    private fun endPresentation() {
        presenter.pauseInteraction()
    }

    private fun highlighterSelected() {
        presenter.onRecordingStateChanged()
    }

    private fun eraserSelected() {
        presenter.onToolsToggled()
    }

    private fun arrowSelected() {
        presenter.onToolModeChanged()
    }

    /**
     * The badge is cleared before the popup opens, so opening the actions counts as having seen
     * the pending notifications.
     */
    private fun openExtraActions() {
        moreButton.setNotificationLabel(false, "", textResourcesProvider)
        extraActionsDialog.showPopup()
    }

    /**
     * Deselects every tool button, then selects the one matching the mode and sets the same tool
     * on the sharing view. For example, Highlighter gives ToolMode.Highlighter with only
     * highlighterButton selected. Any mode outside the three gives ToolMode.None with no button
     * selected.
     */
    private fun selectTool(mode: PresentationButtonsToolMode) {
        toolButtons.forEach { it.isSelected = false }
        when (mode) {
            PresentationButtonsToolMode.Eraser -> {
                screenSharingView.toolMode = ToolMode.Eraser
                eraserButton.isSelected = true
            }
            PresentationButtonsToolMode.Highlighter -> {
                screenSharingView.toolMode = ToolMode.Highlighter
                highlighterButton.isSelected = true
            }
            PresentationButtonsToolMode.Arrow -> {
                screenSharingView.toolMode = ToolMode.Arrow
                arrowButton.isSelected = true
            }
            else -> screenSharingView.toolMode = ToolMode.None
        }
    }

    private fun updateNotifications(viewState: PresentationViewState) =
        extraActionsDialog.updateNotifications(
            viewState.newChatMessage,
            viewState.newFileReceiving,
            viewState.uploadRequest
        )

    /**
     * The end button is hidden (GONE) only for Chat interactions and shown for every other type.
     */
    override fun render(viewState: PresentationViewState) {
        endButton.visibility = if (viewState.interactionType != InteractionType.Chat) View.VISIBLE else View.GONE
        selectTool(viewState.toolMode)
        updateNotifications(viewState)
    }

    override fun onChangeConsultantInfo(name: String, title: String) {
        // Posted to the view's message queue rather than run inline. The avatar info is hidden
        // only when both strings are empty, so name "" with title "Advisor" still shows the info.
        post {
            val shouldHideAvatar = name.isEmpty() && title.isEmpty()
            if (shouldHideAvatar)
                rmBar.hideConsultantInfo()
            else
                rmBar.showConsultantInfo(name, title)
        }
    }

    /**
     * The popup is dismissed before the base class detaches the presenter.
     */
    override fun onViewHidden() {
        extraActionsDialog.dismissPopup()
        super.onViewHidden()
    }

    override fun onViewVisible() {
        // The base class attaches the presenter first, and only then are the overlays raised above
        // the sharing view.
        super.onViewVisible()
        bringOverlaysToFront()
    }
}
