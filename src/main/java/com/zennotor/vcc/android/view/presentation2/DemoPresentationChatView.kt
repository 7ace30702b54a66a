/*
 * Custom view for the presentation screen with chat: it pulls its providers from the UI injection
 * component, inflates its layout, styles the file and chat round buttons and sets up the rm bar.
 * Clicks on the buttons and the rm bar's back button go to the inherited presenter. The
 * presenter-driven lifecycle ties the pieces together: render activates the consultant surface and
 * refreshes both notification labels from the view state, onViewHidden deactivates and hides the
 * surface, and onViewVisible shows it again.
 */
package com.zennotor.vcc.android.view.presentation2

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.zennotor.util.extensions.findRequiredView
import com.zennotor.vcc.android.LayoutIds
import com.zennotor.vcc.android.ViewIds
import com.zennotor.vcc.android.activities.video.VideoConsultantSurfacesView
import com.zennotor.vcc.android.widget.DemoRmBarView
import com.zennotor.vcc.android.widget.PelvitorRoundButton
import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey
import com.zennotor.vcc.shared.configuration.IStyleProvider
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider
import app.di.init.InjectionHolder
import javax.inject.Inject
import timber.log.Timber
import app.chat4.PresentationChatViewState

class DemoPresentationChatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : PresentationBaseView(context, attrs, defStyleAttr) {

    @Inject
    lateinit var textResourcesProvider: ITextResourcesProvider

    @Inject
    lateinit var styleProvider: IStyleProvider

    /**
     * True only between a render and the next onViewHidden. updateSurfaces sets it on each call,
     * and onViewHidden clears it right after its deactivating call.
     */
    private var surfacesShown = false

    private val surfaceConsultant by findRequiredView<VideoConsultantSurfacesView>(ViewIds.surfaceConsultant)

    private val rmBar by findRequiredView<DemoRmBarView>(ViewIds.rmBar)
    private val buttonFile by findRequiredView<PelvitorRoundButton>(ViewIds.buttonFile)
    private val buttonChat by findRequiredView<PelvitorRoundButton>(ViewIds.buttonChat)

    /**
     * Injection runs first because every later step reads textResourcesProvider or styleProvider.
     * Inflation runs before the helpers because the delegated view lookups need the inflated
     * layout.
     */
    init {
        InjectionHolder.getUiComponent().inject(this)
        View.inflate(context, LayoutIds.demoPresentationChatView, this)
        applyButtonStyles()
        setupRmBar()
        bindButtonClicks()
        // Gives the files button its accessibility label up front. The chat button gets its label
        // only from updateChatButton or render.
        buttonFile.setContentDescription(textResourcesProvider.getText(ApplicationTextResourcesKey.WcagMobileFilesButtonLabel))
    }

    private fun setupRmBar() {
        rmBar.avatarEnabled = false
        rmBar.applyConsultantColors()
        // The rm bar's back button reuses the presenter's chat icon action rather than a separate
        // back action.
        rmBar.setOnBackButtonClickListener { presenter.onChatIconClick() }
    }

    private fun updateSurfaces(isActive: Boolean) {
        surfacesShown = true
        // Both flags passed to the surface view take the same value, so activating and
        // deactivating always switch them together.
        surfaceConsultant.validateConsultantView("a", isActive, isActive)
    }

    private fun applyButtonStyles() {
        val config = styleProvider.fastCustomizationConfig
        // Both buttons get identical styling: active/inactive gradient, icon tint and notification
        // badge color from the fast customization config.
        listOf(buttonFile, buttonChat).forEach { button ->
            styleProvider.setButtonActiveInactiveGradientBackground(
                button,
                config.buttonBackground.clientActiveButtonBackgroundGradient,
                config.buttonBackground.clientInactiveButtonBackgroundGradient)

            styleProvider.setImageViewColor(button, config.clientPopupFontColor)
            button.setNotificationColor(styleProvider.getColor(config.messageNotificationColor))
        }
    }

    private fun bindButtonClicks() {
        buttonFile.setOnClickListener { handleFilesClick() }
        buttonChat.setOnClickListener { handleChatClick() }
    }

    private fun handleFilesClick() {
        presenter.onShowExchangedFilesClick()
    }

    private fun handleChatClick() {
        presenter.onChatHeaderClick()
    }

    override fun onViewHidden() {
        Timber.d("hideSurfaces")
        // The surface is deactivated only if a render activated it since the last hide, so
        // repeated hides make no extra calls. The view is set to GONE either way.
        if (surfacesShown) {
            updateSurfaces(false)
            surfacesShown = false
        }
        surfaceConsultant.setVisibility(View.GONE)

        // Local teardown finishes before the base class handles the hide.
        super.onViewHidden()
    }

    override fun onViewVisible() {
        Timber.d("showSurfaces")
        surfaceConsultant.setVisibility(View.VISIBLE)

        super.onViewVisible()
    }

    /**
     * Restores the chat button label with the notification flag forced off, clearing any
     * new-message indicator that render set.
     */
    override fun updateChatButton() {
        val chatButtonText = textResourcesProvider.getText(ApplicationTextResourcesKey.WcagMobileChatButtonLabel)
        buttonChat.setNotificationLabel(false, chatButtonText, textResourcesProvider)
    }

    override fun render(viewState: PresentationChatViewState) {
        // Every render re-activates the consultant surface and marks it shown, even when it is
        // already active.
        updateSurfaces(true)

        val chatButtonText = textResourcesProvider.getText(ApplicationTextResourcesKey.WcagMobileChatButtonLabel)
        buttonChat.setNotificationLabel(viewState.newChatMessage, chatButtonText, textResourcesProvider)

        val filesButtonText = textResourcesProvider.getText(ApplicationTextResourcesKey.WcagMobileFilesButtonLabel)
        // The files indicator combines two sources. For example, newFileInfoReceived=false with
        // uploadRequestNotification=true still shows it; only false/false clears it.
        buttonFile.setNotificationLabel(
            viewState.newFileInfoReceived || viewState.uploadRequestNotification,
            filesButtonText,
            textResourcesProvider)
    }
}
