/*
 * Hosts a Compose icon banner for one offer inside a view. The constructor gets an injector from
 * the application context and injects this view. Callers then set renderType, fragmentManager and
 * any callbacks. RenderChildContent maps renderType to IconBannerData and draws iconBanner. Each
 * click first goes to rtoActionHandler with the fragment manager, then to the caller's callback
 * with the same Render.
 */
package app.offers.iconbanner

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentManager
import app.lanvodex.OfferAction2 as OfferAction
import app.lanvodex.Render
import app.lanvodex.di.RealTimeOfferInjector
import com.calnono.one.lanvodex.domain.model.types.IconBannerTemplateType
import com.calnono.one.lanvodex.ui.LanvoDexRenderDelegate
import com.calnono.one.ui.compose.bridge.ComposeWrapperView
import designsystem.BannerStyle
import component.ComponentProvider
import lanvodex.action.RealTimeOfferActionHandler

class IconBannerComposeWrapper(
    context: Context,
    attrs: AttributeSet? = null
) : ComposeWrapperView(context, attrs) {

    /**
     * Flattened copy of the banner fields that the composable consumes. toString prints all nine
     * fields under the label RtoIconBannerData.
     */
    data class IconBannerData(
        val template: IconBannerTemplateType,
        val backGroundColor: String?,
        val backgroundImageUrl: String?,
        val backgroundAlternateText: String?,
        val iconUrl: String?,
        val text: String,
        val colorText: String?,
        val action: OfferAction?,
        val closeAction: OfferAction?
    ) {
        override fun toString(): String {
            return "RtoIconBannerData(template=" + template + ", backGroundColor=" + backGroundColor +
                ", backgroundImageUrl=" + backgroundImageUrl + ", backgroundAlternateText=" + backgroundAlternateText +
                ", iconUrl=" + iconUrl + ", text=" + text + ", colorText=" + colorText +
                ", action=" + action + ", closeAction=" + closeAction + ")"
        }
    }

    /**
     * rtoRenderDelegate and rtoActionHandler are filled by injection in init, so they are ready
     * before any click.
     */
    lateinit var rtoRenderDelegate: LanvoDexRenderDelegate
    lateinit var rtoActionHandler: RealTimeOfferActionHandler
    var fragmentManager: FragmentManager? = null
    lateinit var offerId: String
    /**
     * Must be set before the view composes with a non-null fragmentManager, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var renderType: Render.IconBanner
    /**
     * Optional listeners, called only after rtoActionHandler has handled the matching action.
     */
    var mainAction: ((Render) -> Unit)? = null
    var closeAction: ((Render) -> Unit)? = null
    /**
     * These three values pass unchanged into iconBanner on every composition.
     */
    var rtoClosable: Boolean = true
    var chevronEnabled: Boolean = true
    var suffixIdTag: String = "iconBanner"

    /**
     * The application context must be a ComponentProvider whose component() is a
     * RealTimeOfferInjector. Otherwise checkNotNull throws IllegalStateException and construction
     * fails.
     */
    init {
        val component = context.applicationContext as? ComponentProvider
        val injector = component?.component() as? RealTimeOfferInjector
        checkNotNull(injector) {
            "Unable to find bindings for ${RealTimeOfferInjector::class.java.simpleName} in the ApplicationComponent. " +
                "If you're using a dagger.Subcomponent, you probably need " +
                "`scopedBindings<${RealTimeOfferInjector::class.java.simpleName}>()`."
        }
        injector.inject(this)
    }

    @Composable
    override fun RenderChildContent() {
        // A local copy lets the click lambdas capture a non-null value, since the mutable property
        // cannot be smart-cast.
        val fm = fragmentManager
        // With no fragment manager, nothing is drawn.
        if (fm != null) {
            // The data is rebuilt from renderType on each recomposition.
            val data = renderType.toIconBannerData()
            iconBanner(
                data = data,
                rtoClosable = rtoClosable,
                chevronEnabled = chevronEnabled,
                suffixIdTag = suffixIdTag,
                style = BannerStyle(),
                onMainAction = { handleMainAction(fm) },
                onCloseAction = { handleCloseAction(fm) }
            )
        }
    }

    private fun handleMainAction(fm: FragmentManager) {
        // Here the action is passed without a null check, unlike in handleCloseAction.
        rtoActionHandler.handleAction(renderType.id, renderType.action, fm)
        mainAction?.invoke(renderType)
    }

    private fun handleCloseAction(fm: FragmentManager) {
        // If closeAction is null, a close click does nothing, and the caller's closeAction is not
        // called either.
        renderType.closeAction?.let { action ->
            rtoActionHandler.handleAction(renderType.id, action, fm)
            closeAction?.invoke(renderType)
        }
    }
}
