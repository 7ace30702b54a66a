/*
 * Header for the summary screen: it shows the connection's close reason, a subtitle, the
 * consultant host's avatar, and the client font color and application background. The constructor
 * only injects dependencies and inflates the layout. Content is filled when the overridden init()
 * is called. That call needs the injected fields, so it only works when injection ran.
 */
package com.zennotor.vcc.android.view.summary

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.zennotor.libraries.roundedimageview.RoundedImageView
import com.zennotor.util.extensions.findRequiredView
import com.zennotor.util.extensions.isRunningOnDevice
import com.zennotor.util.getAvatar
import com.zennotor.vcc.android.LayoutIds
import com.zennotor.vcc.android.ViewIds
import com.zennotor.vcc.android.activities.summary.BaseSummaryHeaderView
import com.zennotor.vcc.android.helpers.BitmapHelper
import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey
import com.zennotor.vcc.shared.configuration.IStyleProvider
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider
import com.zennotor.vcc.shared.interaction.IInteractionObject
import com.zennotor.vcc.shared.interaction.avatars.AvatarProvider
import app.di.init.InjectionHolder
import javax.inject.Inject

class DemoSummaryHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseSummaryHeaderView(context, attrs, defStyleAttr) {

    private val avatar by findRequiredView<RoundedImageView>(ViewIds.avatar)
    private val disconnectReason by findRequiredView<TextView>(ViewIds.disconnectReason)
    private val disconnectMessage by findRequiredView<TextView>(ViewIds.disconnectMessage)

    @Inject
    lateinit var textResourcesProvider: ITextResourcesProvider

    @Inject
    lateinit var interactionObject: IInteractionObject

    @Inject
    lateinit var avatarProvider: AvatarProvider

    @Inject
    lateinit var styleProvider: IStyleProvider

    init {
        // Injection is skipped when isRunningOnDevice is false. The lateinit fields then stay
        // unset, and calling init() would throw UninitializedPropertyAccessException.
        if (isRunningOnDevice) {
            InjectionHolder.getUiComponent().inject(this)
        }
        View.inflate(context, LayoutIds.demoSummaryHeaderView, this)
    }

    /**
     * This is a normal overridden method, separate from Kotlin's init block, and it must be called
     * after construction. It sets text before loading the avatar and applying colors.
     */
    override fun init() {
        disconnectReason.setText(interactionObject.getCloseConnectionHeaderText())
        disconnectMessage.setText(textResourcesProvider.getText(ApplicationTextResourcesKey.SummaryScreenSubtitle))

        loadAvatar()
        applyStyle()
    }

    private fun loadAvatar() {
        // The consultant host avatar is decoded and scaled with the ConsultantAvatar scale type
        // before it is set on the rounded image view.
        avatar.setImageBitmap(getAvatar(context, avatarProvider.getConsultantHostAvatar(), BitmapHelper.BitmapScaleType.ConsultantAvatar))
    }

    private fun applyStyle() {
        styleProvider.setTextViewTextColor(disconnectReason, styleProvider.fastCustomizationConfig.clientFontColor)
        styleProvider.setTextViewTextColor(disconnectMessage, styleProvider.fastCustomizationConfig.clientFontColor)
        // The application background goes on the whole header view, not only on its text views.
        styleProvider.setApplicationViewBackground(this)
    }
}
