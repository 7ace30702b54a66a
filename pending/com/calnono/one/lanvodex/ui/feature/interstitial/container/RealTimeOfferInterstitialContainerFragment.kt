/*
 * Hosts a real-time offer interstitial in a full-screen dialog. It reads an offer id from its
 * arguments. It then either shows an offer handed in through setOffer or asks the activity-scoped
 * view model to load one, and a later ReadyView state leads to the same display step. Display is
 * handed to the injected navigator, which places the interstitial in the child fragment manager
 * along with the listener resolved at attach time. Error and close events dismiss the dialog, and
 * only a close without navigation notifies the listener.
 */
package com.calnono.one.lanvodex.ui.feature.interstitial.container

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.calnono.one.lanvodex.ui.RealTimeOfferView
import com.calnono.one.lanvodex.ui.LanvoDexLayoutIds
import component.ComponentProvider
import fragmentext.lockVertical
import fragmentext.setFullScreen
import app.lanvodex.di.RealTimeOfferInjector
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.logging4.Logger2
import offers3.RealTimeOfferNavigator
import app.lanvodex.RealTimeOffer
import app.util.android.StatusBarStyler
import app.activity.result.DialogStyles
import app.viewmodel2.ViewModelFactory

class RealTimeOfferInterstitialContainerFragment : DialogFragment(LanvoDexLayoutIds.interstitialLayout) {

    companion object {
        /**
         * Both strings go into the arguments, but this class reads only the offer id. A missing id
         * makes onViewCreated dismiss at once.
         */
        fun create(offerId: String, template: String): RealTimeOfferInterstitialContainerFragment =
            RealTimeOfferInterstitialContainerFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_OFFER_ID, offerId)
                    putString(ARG_TEMPLATE, template)
                }
            }
    }

    interface ContainerListener : RealTimeOfferView.FeedBackListener {
        fun onCloseRequested()
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var dialogLauncher: RealTimeOfferNavigator

    private var listener: ContainerListener? = null
    /**
     * Set only by setOffer and never written to the saved state, so after recreation the offer is
     * loaded through the view model instead.
     */
    private var pendingOffer: RealTimeOffer? = null
    /**
     * The view model is shared with the hosting activity, and its factory exists only after
     * injection in onAttach.
     */
    private val viewModel: RealTimeOfferInterstitialContainerViewModel by activityViewModels { viewModelFactory }

    fun setOffer(offer: RealTimeOffer) {
        pendingOffer = offer
    }

    override fun onAttach(context: Context) {
        // The parent fragment is tried first, then the hosting context. If the cast fails, the
        // error is logged and listener stays null, so later close callbacks do nothing.
        if (listener == null && !retainInstance) {
            try {
                listener = if (parentFragment != null) {
                    parentFragment as ContainerListener
                } else {
                    context as ContainerListener
                }
            } catch (ex: ClassCastException) {
                Logger2.logWithCallStack(
                    RealTimeOfferView.FeedBackListener::class.java.simpleName,
                    "${(parentFragment ?: context).javaClass.simpleName} must implement ${RealTimeOfferView.FeedBackListener::class.simpleName}"
                )
            }
        }
        super.onAttach(context)
        // Look up the injector exposed by the application component
        val injector = sequenceOf(requireContext().applicationContext)
            .mapNotNull { (it as? ComponentProvider)?.component() as? RealTimeOfferInjector }
            .firstOrNull()
            ?: error(
                "Unable to find bindings for ${RealTimeOfferInjector::class.java.simpleName} in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<${RealTimeOfferInjector::class.java.simpleName}>()`."
            )
        // Runs during attach, so both injected fields are set before any view callback uses them.
        injector.inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        object : Dialog(requireActivity(), DialogStyles.themeId) {
            // Back press notifies the listener before dismissing, matching a close event without
            // navigation.
            override fun onBackPressed() {
                listener?.onCloseRequested()
                dismissAllowingStateLoss()
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs before super.onCreateView, which inflates the layout passed to the constructor.
        lockVertical()
        setFullScreen()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are attached before the offer is requested, so the state that request produces
        // is collected.
        attachObservers()
        // Three cases: with an id and a pending offer, the offer is shown directly; with an id and
        // no pending offer, it is loaded; with no id, the dialog is dismissed.
        arguments?.getString(ARG_OFFER_ID)?.let { offerId ->
            pendingOffer?.let { showOffer(it) } ?: viewModel.getOfferInterstitial(offerId)
        } ?: dismissAllowingStateLoss()
    }

    private fun RealTimeOfferInterstitialContainerFragment.attachObservers() {
        // Events are tied to the view lifecycle. State is collected only while the fragment is at
        // least started, and states other than ReadyView are ignored.
        viewModel.events.onEach { event -> observeEvent(event) }.launchIn(viewLifecycleOwner.lifecycleScope)
        lifecycleScope.launch {
            viewModel.state.flowWithLifecycle(lifecycle).onEach {
                when (it) {
                    is ViewState.ReadyView -> showOffer(it.realTimeOfferModel)
                    else -> {}
                }
            }.collect()
        }
    }

    private fun observeEvent(event: InterstitialContainerEvent) =
        when (event) {
            is InterstitialContainerEvent.ShowError, is InterstitialContainerEvent.CloseDialog -> {
                // A CloseDialog with hasNavigation dismisses silently, and ShowError never
                // notifies the listener.
                if (event is InterstitialContainerEvent.CloseDialog && !event.hasNavigation) {
                    listener?.onCloseRequested()
                }
                dismissAllowingStateLoss()
            }
        }

    private fun showOffer(realTimeOfferModel: RealTimeOffer) {
        StatusBarStyler.setDialogLightStatusBar(requireDialog(), true)
        dialogLauncher.showInterstitial(childFragmentManager, realTimeOfferModel, listener)
    }
}

/**
 * Argument keys used by create and onViewCreated.
 */
private const val ARG_OFFER_ID = "INTERSTITIAL_OFFER_ID"
private const val ARG_TEMPLATE = "INTERSTITIAL_TEMPLATE"
