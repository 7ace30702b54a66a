/*
 * A Compose-backed view that draws an RTOBannerTemplate from templateData with the Flame theme.
 * The template's click callbacks forward to the four action properties.
 */
package app.lanvodex.ui2

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import banner.RTOBannerTemplate
import app.banner.RTOBannerTemplateData as RtoBannerTemplateData
import com.calnono.one.ui.compose.bridge.ComposeWrapperView
import theme.FlameTheme

class OfferBannerComposeView(
    context: Context,
    attrs : AttributeSet? = null
) : ComposeWrapperView(context, attrs) {

    /**
     * Must be set before the content is first rendered, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var templateData : RtoBannerTemplateData
    lateinit var offerId : String
    lateinit var from : Fragment
    lateinit var fragmentManager : FragmentManager

    /**
     * The empty defaults make clicks do nothing until a caller assigns an action.
     */
    var mainAction: () -> Unit = {}
    var actionLinkOnClick: () -> Unit = {}
    var closeAction: () -> Unit = {}
    var buttonAction: () -> Unit = {}
    var removeView: () -> Unit = {}

    @Composable
    override fun renderChildContent() {
        RTOBannerTemplate(
            theme = FlameTheme(),
            rtoBannerTemplateData = templateData,
            onClickBanner = { mainAction() },
            onClickLinkBanner = { actionLinkOnClick() },
            onClickCloseBanner = { closeAction() },
            onClickButtonBanner = { buttonAction() }
        )
    }

}
