/*
 * Shows the chat top bar with a back button, a logo, and a consultant section made of avatar, name
 * and subtitle. Colors and the logo image come from the style provider's customization config. The
 * accessibility labels for the back button and logo come from the text resources provider.
 * updateConsultantInfo chooses between showConsultantInfo, which hides the logo, and
 * hideConsultantInfo. avatarEnabled limits when the avatar may appear and sets how the consultant
 * text is aligned. In the layout editor, injection is skipped and sample texts fill the name and
 * subtitle.
 */
package com.zennotor.vcc.android.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.zennotor.libraries.roundedimageview.RoundedImageView
import com.zennotor.util.AvatarBitmaps
import com.zennotor.util.extensions.findRequiredView
import com.zennotor.vcc.android.LayoutIds
import com.zennotor.vcc.android.ViewIds
import com.zennotor.vcc.android.interaction.model.FastCustomizationConfig
import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey
import com.zennotor.vcc.shared.configuration.IStyleProvider
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider
import com.zennotor.vcc.shared.interaction.avatars.AvatarData
import app.di.init.InjectionHolder
import javax.inject.Inject
import timber.log.Timber

class DemoRmBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    @Inject
    lateinit var styleProvider: IStyleProvider

    @Inject
    lateinit var textResourcesProvider: ITextResourcesProvider

    /**
     * The lazy read of styleProvider happens on first use, so that use must come after injection.
     */
    private val fastCustomizationConfig: FastCustomizationConfig by lazy { styleProvider.fastCustomizationConfig }
    private val backButton: ImageView by findRequiredView(ViewIds.rmBarBackButton)
    private val lbLogo: ImageView by findRequiredView(ViewIds.rmBarLogo)
    private val consultantNameText: TextView by findRequiredView(ViewIds.rmBarConsultantName)
    private val consultantSubtitleText: TextView by findRequiredView(ViewIds.rmBarConsultantSubtitle)
    private val avatarImageView: RoundedImageView by findRequiredView(ViewIds.rmBarAvatar)
    private val consultantInfoLayout: LinearLayout by findRequiredView(ViewIds.rmBarConsultantInfo)
    /**
     * The initial true does not run the setter.
     */
    var avatarEnabled: Boolean = true
        set(value) {
            field = value
            // Setting true never reveals a hidden avatar; it only keeps a visible one visible. For
            // example, with the avatar GONE, setting true leaves it GONE until showConsultantInfo
            // runs. Setting false always hides it.
            avatarImageView.visibility =
                if (value && avatarImageView.isVisible) View.VISIBLE else View.GONE
            // With the avatar allowed, the text block aligns to the end beside it; without the
            // avatar it is centered.
            consultantInfoLayout.gravity =
                if (value) Gravity.END else Gravity.CENTER_HORIZONTAL
        }
    private val parentContainer: ConstraintLayout by findRequiredView(ViewIds.rmBarParentContainer)

    private fun updateBackButtonDescription() {
        backButton.contentDescription =
            textResourcesProvider.getText(ApplicationTextResourcesKey.WcagMobileReturnButtonLabel)
    }

    private fun updateLogoDescription() {
        lbLogo.contentDescription =
            textResourcesProvider.getText(ApplicationTextResourcesKey.WcagMobileBankLogoLabel)
    }

    private fun setConsultantNameText(content: CharSequence) {
        Timber.d("setConsultantNameText, content: $content")
        // Each setter also makes its text visible, undoing an earlier hideConsultantInfo.
        consultantNameText.visibility = View.VISIBLE
        consultantNameText.text = content
    }

    private fun setConsultantTitleText(content: CharSequence) {
        Timber.d("setConsultantTitleText, content: $content")

        consultantSubtitleText.visibility = View.VISIBLE

        consultantSubtitleText.text = content
    }

    /**
     * The logo is not restored here, so after showConsultantInfo has hidden it, the bar stays
     * without a logo.
     */
    fun hideConsultantInfo() {
        Timber.d("hideConsultantInfo")
        avatarImageView.visibility = View.GONE
        consultantNameText.visibility = View.GONE
        consultantSubtitleText.visibility = View.GONE
    }

    fun hideLbLogo() {
        lbLogo.visibility = View.GONE
    }

    /**
     * This also loads the configured logo image. It needs injection to have run, because it reads
     * the lazy config.
     */
    fun applyConsultantColors() {
        styleProvider.setTextViewTextColor(
            consultantNameText,
            fastCustomizationConfig.clientConsultantNameColor
        )
        styleProvider.setTextViewTextColor(
            consultantSubtitleText,
            fastCustomizationConfig.clientConsultantTitleColor
        )

        styleProvider.setImageViewImage(lbLogo, fastCustomizationConfig.clientLogo)
    }

    fun showConsultantInfo(name: String, title: String) {
        Timber.d("showConsultantInfo")

        lbLogo.visibility = View.GONE

        // Uses the stored flag directly, so the avatar returns even if an earlier
        // hideConsultantInfo had hidden it.
        avatarImageView.visibility = if (avatarEnabled) View.VISIBLE else View.GONE

        setConsultantNameText(name)
        setConsultantTitleText(title)
    }

    /**
     * Shown when the name or the title is non-empty (null counts as empty), hidden otherwise, as
     * the interaction views decide before calling showConsultantInfo or hideConsultantInfo.
     */
    fun updateConsultantInfo(name: String?, title: String?) {
        // For example, name "" and title null hide the section, while name null and title
        // "Advisor" show it with an empty name text.
        if (name.isNullOrEmpty() && title.isNullOrEmpty()) hideConsultantInfo()
        else showConsultantInfo(name.orEmpty(), title.orEmpty())
    }

    /**
     * Re-reads both labels from the text resources provider in the same way construction does.
     */
    fun refreshContentDescriptions() {
        updateBackButtonDescription()
        updateLogoDescription()
    }

    init {
        // The layout is inflated before any view delegate is read, including the edit-mode sample
        // text below.
        inflate(context, LayoutIds.demoRmBarView, this)

        if (!isInEditMode) {
            InjectionHolder.getUiComponent().inject(this)
        } else {
            // Sample data for the layout editor preview
            setConsultantNameText("Jan Kowalski")
            setConsultantTitleText("Konsultant lajwbombu")
        }
        // Both content descriptions are set once here; later label changes need
        // refreshContentDescriptions.
        updateBackButtonDescription()
        updateLogoDescription()
    }

    fun setBackButtonVisible(visible: Boolean) {
        backButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * This takes a color string rather than View's Int overload and colors the inner container,
     * not this FrameLayout.
     */
    fun setBackgroundColor(color: String?) {
        styleProvider.setViewBackgroundColor(parentContainer, color)
    }

    fun setConsultantAvatar(avatarData: AvatarData?) {
        // The bitmap comes from AvatarBitmaps for whatever avatar data is passed, including null.
        avatarImageView.setImageBitmap(
            AvatarBitmaps.getMessageAvatar(
                context,
                avatarData
            )
        )
    }

    fun setOnBackButtonClickListener(listener: (View) -> Unit) {
        // The wrapper passes the back button itself as the listener's argument.
        backButton.setOnClickListener { listener.invoke(it) }
    }
}
