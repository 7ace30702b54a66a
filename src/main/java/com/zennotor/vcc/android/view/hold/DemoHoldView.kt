/*
 * Shows a waiting screen with the consultant's avatar inside a breathing animation, a title, a
 * subtitle and a disconnect button. Everything is wired once in init: injection, inflation, texts,
 * colours, avatar, click handler, then the animation. While the view is attached to a window it
 * listens to the avatar provider, and each consultant host avatar change reloads the picture.
 * Pressing disconnect is handed to the exit navigator and does nothing else here.
 */
package com.zennotor.vcc.android.view.hold

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import com.zennotor.libraries.roundedimageview.RoundedImageView
import com.zennotor.util.AvatarBitmaps
import com.zennotor.util.extensions.bindView
import com.zennotor.util.extensions.requestAccessibilityFocus
import com.zennotor.vcc.android.LayoutIds
import com.zennotor.vcc.android.ViewIds
import com.zennotor.vcc.android.activities.hold.contract.BaseHoldView
import com.zennotor.vcc.android.helpers.BitmapHelper
import com.zennotor.vcc.android.view.BreathLayout
import com.zennotor.vcc.android.widget.PelvitorRoundButton
import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey
import com.zennotor.vcc.shared.configuration.IStyleProvider
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider
import com.zennotor.vcc.shared.interaction.avatars.AvatarChangedListener
import com.zennotor.vcc.shared.interaction.avatars.AvatarProvider
import app.di.init.InjectionHolder
import interaction.pelvitor.exit.ExitActionsNavigator
import javax.inject.Inject

class DemoHoldView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : BaseHoldView(context, attrs, defStyle), AvatarChangedListener {

    /* injections */
    @Inject
    lateinit var textResourcesProvider: ITextResourcesProvider
    @Inject
    lateinit var styleProvider: IStyleProvider
    @Inject
    lateinit var avatarProvider: AvatarProvider

    @Inject
    lateinit var exitActionsNavigator: ExitActionsNavigator


    /* views */
    private val consultantAvatar: RoundedImageView by bindView(ViewIds.consultantAvatar)
    private val breathLayout: BreathLayout by bindView(ViewIds.breathView)
    private val headerText: TextView by bindView(ViewIds.headerText)
    private val subHeaderText: TextView by bindView(ViewIds.subHeaderText)
    private val disconnectButton: PelvitorRoundButton by bindView(ViewIds.disconnectButton)

    init {
        // Injection must come first because applyTexts, applyStyle, loadConsultantAvatar and the
        // click handler all read the lateinit providers, and reading one before it is set throws
        // UninitializedPropertyAccessException.
        InjectionHolder.getUiComponent().inject(this)

        // Inflating with attachToRoot true adds the layout as children of this view, so the views
        // bound by id above can be found by the apply calls that follow.
        LayoutInflater.from(context).inflate(LayoutIds.demoHoldView, this, true)
        applyTexts()
        applyStyle()
        loadConsultantAvatar()

        disconnectButton.setOnClickListener {
            exitActionsNavigator.onDisconnectPressed()
        }

        // The animation runs in avatar mode and starts once, at construction; nothing in this view
        // stops it.
        breathLayout.setMode(BreathLayout.BreatheMode.AVATAR)
        breathLayout.setAnimate(true)
        breathLayout.start()
    }

    /* functionality */

    private fun loadConsultantAvatar() {
        // Decodes the provider's current consultant host avatar at the consultant-avatar scale;
        // runs at construction and again on every change notification.
        consultantAvatar.setImageBitmap(AvatarBitmaps.getAvatar(context,
            avatarProvider.consultantHostAvatar,
            BitmapHelper.BitmapScaleType.ConsultantAvatar))
    }

    private fun applyStyle() {

        styleProvider.apply {

            // The header and subheader share the client font colour from the fast customization
            // config.
            setTextViewTextColor(headerText, fastCustomizationConfig.clientFontColor)

            setTextViewTextColor(subHeaderText, fastCustomizationConfig.clientFontColor)

            // The button takes its gradient background and its icon tint from the same config, so
            // both follow the client call button theme.
            setButtonGradientBackground(disconnectButton, fastCustomizationConfig.buttonBackground.clientCallButtonBackgroundGradient)
            setImageViewColor(disconnectButton, fastCustomizationConfig.clientCallButtonIconColor)

        }
    }

    private fun applyTexts() {
        headerText.text = textResourcesProvider.getSpanned(ApplicationTextResourcesKey.MobileConversationHoldWaitingTitle)
        subHeaderText.text = textResourcesProvider.getSpanned(ApplicationTextResourcesKey.MobileConversationHoldWaitingSubtitle)

        // Focus goes to the header so a screen reader announces the waiting title first.
        headerText.requestAccessibilityFocus()

        // Gives the disconnect button the spoken label used by accessibility services.
        disconnectButton.contentDescription = textResourcesProvider.getText(ApplicationTextResourcesKey.WcagMobileInteractionEndButtonLabel)
    }

    /* listeners */

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Skipped in edit mode, the layout editor preview. This attach pairs with the detach in
        // onDetachedFromWindow, so the provider holds a reference to this view only while it is on
        // screen.
        if (!isInEditMode)
            avatarProvider.attachAvatarChangedListener(this)
    }

    /**
     * Reloads the avatar on the same path as construction, so the shown picture always matches the
     * provider's latest value.
     */
    override fun onConsultantHostAvatarChanged() { loadConsultantAvatar() }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        if (!isInEditMode)
            avatarProvider.detachAvatarChangedListener(this)
    }
}
