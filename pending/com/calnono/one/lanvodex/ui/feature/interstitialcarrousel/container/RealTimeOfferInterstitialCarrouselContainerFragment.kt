/*
 * Shows a real-time offer's interstitial carousel as a Compose dialog and routes button taps,
 * per-interstitial closes and back presses to an action handler and a parent listener. The offer
 * is kept in the holder's Store through OfferProperty, so renderContent reads it from there and
 * dismisses at once when it is absent. onAttach runs before rendering: it resolves the listener
 * from the parent fragment or context, then injects dependencies from the application's component.
 * Button and close paths dispatch an action, notify the listener if present, then dismiss allowing
 * state loss; back press only notifies and dismisses.
 */
package com.calnono.one.lanvodex.ui.feature.interstitialcarrousel.container

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import app.activity.result.DialogStyles
import viewhelper.FragmentViewHelper
import app.config.SettingsStore
import app.logging4.Logger2 as Logger
import app.lanvodex.RealTimeOffer as RealTimeOfferModel
import app.lanvodex.Render as RealTimeOfferRenderTypeModel
import offermodel.RealTimeOfferButtonModel
import app.lanvodex.di.RealTimeOfferInjector
import app.store.Store
import app.store.StoreHolder
import com.calnono.flame.components.bridge.ComposeDialogFragment
import com.calnono.one.lanvodex.ui.RealTimeOfferView
import com.calnono.one.lanvodex.ui.feature.interstitialcarrousel.compose.newInterstitialStoriesPagerView
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import component.ComponentProvider
import lanvodex.action.RealTimeOfferActionHandler
import theme.FlameTheme

class RealTimeOfferInterstitialCarrouselContainerFragment : ComposeDialogFragment(), StoreHolder {
    /**
     * Contract the parent fragment, or else the host context, must implement to receive feedback
     * and close requests.
     */
    interface StoriesBackListener : RealTimeOfferView.FeedBackListener {
        fun onCloseRequested()
    }

    companion object {
        fun create() = RealTimeOfferInterstitialCarrouselContainerFragment()
    }

    /**
     * Delegated to OfferProperty, so reads and writes go to store; accessing it before store is
     * set throws the lateinit error.
     */
    var offer by OfferProperty()
    /**
     * Last non-null offer seen by renderContent, used later by the close callback.
     */
    private var currentOffer: RealTimeOfferModel? = null

    lateinit var navigator: RealTimeOfferActionHandler

    lateinit var injectedDependency: SettingsStore
    private var listener: StoriesBackListener? = null
    override lateinit var store: Store

    private val isRetainingInstance: Boolean
        get() = retainInstance

    @Composable
    override fun renderContent(theme: FlameTheme) {
        val offer = offer
        // A missing offer, for example after the store was cleared, ends the dialog instead of
        // rendering.
        if (offer == null) {
            dismissAllowingStateLoss()
            return
        } else this.currentOffer = offer
        // Both casts throw ClassCastException during composition unless the render type is a
        // carousel whose every render is an interstitial.
        val interstitials =
            (offer.renderType as RealTimeOfferRenderTypeModel.InterstitialCarrouselModel)
                .renders.map { it as RealTimeOfferRenderTypeModel.InterstitialModel }
        // The action goes through the parent fragment's parentFragmentManager, so
        // requireParentFragment throws if this dialog has no parent fragment; the offer is re-read
        // from the store before notifying.
        val onActionInterstitial: (RealTimeOfferRenderTypeModel.InterstitialModel, RealTimeOfferButtonModel) -> Unit =
            { currentInterstitial, button ->
                navigator.handleAction(
                    currentInterstitial.id,
                    button.action,
                    requireParentFragment().parentFragmentManager
                )
                this.offer?.let { realTimeOfferModel ->
                    listener?.onOfferActionWithId(
                        button.id,
                        realTimeOfferModel,
                        currentInterstitial
                    )
                }
                dismissAllowingStateLoss()
            }

        newInterstitialStoriesPagerView(
            theme = theme,
            interstitials = interstitials,
            onActionInterstitial = onActionInterstitial,
            onCloseInterstitialStories = { onCloseInterstitialStories(it) }
        )
    }

    /**
     * Does nothing when no offer has been rendered yet or the pager reports a null render.
     */
    private fun onCloseInterstitialStories(realTimeOfferRenderTypeModel: RealTimeOfferRenderTypeModel?) {
        currentOffer?.let {
            if (realTimeOfferRenderTypeModel != null)
                it.finishWithOffer(realTimeOfferRenderTypeModel)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        // Helper setup and registration happen before super creates the ComposeView.
        FragmentViewHelper.setup(this)
        FragmentViewHelper.register(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onAttach(context: Context) {
        // The lookup happens once; for retained instances it is skipped. The parent fragment wins
        // over the context, and a failed cast leaves listener null, so every listener callback is
        // skipped.
        if (listener == null && !isRetainingInstance) {
            listener = try {
                (parentFragment ?: context) as StoriesBackListener
            }
            catch (e: ClassCastException) {
                Logger.log(
                    RealTimeOfferView.FeedBackListener::class.java.simpleName,
                    "${requireParentFragment().javaClass.simpleName} must implement ${RealTimeOfferView.FeedBackListener::class.simpleName}"
                )
                null
            }
        }
        super.onAttach(context)

        // Only an application context that is a ComponentProvider whose scopedComponent is a
        // RealTimeOfferInjector works; anything else throws IllegalStateException.
        val injector = sequenceOf(requireContext().applicationContext)
            .mapNotNull { (it as? ComponentProvider<*>)?.scopedComponent }
            .filterIsInstance<RealTimeOfferInjector>()
            .firstOrNull()
            ?: error(
                "Unable to find bindings for ${RealTimeOfferInjector::class.java.simpleName} in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<${RealTimeOfferInjector::class.java.simpleName}>()`."
            )

        injector.inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?) = object :
        Dialog(hostActivity(), DialogStyles.dialogTheme) {
        // Back press dispatches no action through navigator, unlike the close and button paths.
        override fun onBackPressed() {
            listener?.onCloseRequested()
            dismissAllowingStateLoss()
        }
    }

    // Keeps the offer in the holder's store, keyed by the model's class name.
    class OfferProperty : ReadWriteProperty<StoreHolder, RealTimeOfferModel?> {
        /**
         * The key is the canonical class name, falling back to the binary name when there is no
         * canonical name; both accessors use the same key.
         */
        override fun getValue(thisRef: StoreHolder, property: KProperty<*>): RealTimeOfferModel? =
            thisRef.store
                .get(RealTimeOfferModel::class.java.canonicalName ?: RealTimeOfferModel::class.java.name)

        override fun setValue(
            thisRef: StoreHolder,
            property: KProperty<*>,
            value: RealTimeOfferModel?
        ) {
            thisRef.store
                .put(
                    RealTimeOfferModel::class.java.canonicalName ?: RealTimeOfferModel::class.java.name,
                    value
                )
        }
    }

    /**
     * The close action is dispatched with the offer's id through this fragment's own
     * parentFragmentManager. Both casts throw unless the offer is a carousel and the render is an
     * interstitial.
     */
    private fun RealTimeOfferModel.finishWithOffer(realTimeOfferRenderTypeModel: RealTimeOfferRenderTypeModel) {
        val renderType = (renderType as RealTimeOfferRenderTypeModel.InterstitialCarrouselModel)
        val interstitial = realTimeOfferRenderTypeModel as RealTimeOfferRenderTypeModel.InterstitialModel
        navigator.handleAction(id,
            interstitial.closeAction,
            parentFragmentManager
        )
        listener?.onOfferClosed(this, realTimeOfferRenderTypeModel)
        dismissAllowingStateLoss()
    }
}
