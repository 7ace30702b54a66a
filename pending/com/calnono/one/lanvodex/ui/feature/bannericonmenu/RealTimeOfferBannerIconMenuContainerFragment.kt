/*
 * Shows the banner icon menu for one real-time offer location as a dialog that the user cannot
 * dismiss by cancelling. The location comes from the injected store. onAttach injects the fields,
 * and onViewCreated observes the view model's offer for that location and binds each non-null
 * offer into the menu view, with this fragment as listener. An offer action or close callback
 * dismisses the dialog. After the first layout pass, the icon and the menu are moved below the top
 * bar.
 */
package com.calnono.one.lanvodex.ui.feature.bannericonmenu

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import com.calnono.one.common.RealTimeOfferLocation
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.toolbar.MenuFlameTopBarManager
import app.lanvodex.RealTimeOffer
import app.lanvodex.Render
import com.calnono.one.lanvodex.ui.RealTimeOfferView
import com.calnono.one.lanvodex.ui.LanvoDexLayoutIds
import com.calnono.one.lanvodex.ui.databinding.FragmentRtoBannerIconMenuContainerBinding
import com.calnono.one.lanvodex.ui.feature.viewmodel.RealTimeOfferViewModel
import component.ComponentProvider
import extensions.configureDialog
import extensions.configureDialogWindow
import app.lanvodex.di.RealTimeOfferInjector
import javax.inject.Inject
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import app.store.Store
import app.store.StoreHolder
import app.activity.result.DialogStyles
import app.viewmodel2.ViewModelFactory

class RealTimeOfferBannerIconMenuContainerFragment :
    DialogFragment(LanvoDexLayoutIds.bannerIconMenuLayout),
    RealTimeOfferView.FeedBackListener,
    StoreHolder {

    /**
     * Read from the store on each access; when it is null no offer is observed and only the
     * positioning runs.
     */
    private var realTimeOfferLocation by OfferLocation()

    private val binding by FragmentViewBindingDelegate(this, FragmentRtoBannerIconMenuContainerBinding::class.java)

    @Inject
    override lateinit var store: Store

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Created lazily on first access in onViewCreated, by which time onAttach has injected
     * `viewModelFactory`.
     */
    private val viewModel: RealTimeOfferViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var topBarManager: MenuFlameTopBarManager

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the injector exposed by the application component.
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? RealTimeOfferInjector }
            ?: run {
                val simpleName = RealTimeOfferInjector::class.java.simpleName
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`.",
                )
            }
        // The store, the factory and the top bar manager are all lateinit, so this has to run
        // before onViewCreated uses them.
        injector.inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), DialogStyles.dialogTheme).also {
            // Back presses and outside touches cannot close the dialog; in this class only the
            // offer callbacks call dismiss.
            isCancelable = false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        configureDialog()
        configureDialogWindow()
        // The DialogFragment was built with a layout id, so the super call inflates that layout
        // after both configure calls have run.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        realTimeOfferLocation?.let {
            // The flow becomes LiveData bound to the view lifecycle, so updates stop once the view
            // is destroyed. Null emissions are skipped and leave the last bound offer on screen.
            viewModel
                .getOffer(it)
                .asLiveData()
                .observe(viewLifecycleOwner) { offer ->
                    offer?.let { realTimeOffer ->
                        binding.bannerIconMenuView.bindOffer(
                            realTimeOffer,
                            this,
                            parentFragmentManager,
                            this,
                            true,
                        )
                    }
                }
        }

        positionBanner()
    }

    /**
     * Every action dismisses the dialog, whatever its id.
     */
    override fun onOfferActionWithId(id: String, offer: RealTimeOffer, renderType: Render) {
        dismiss()
    }

    override fun onOfferClosed(offer: RealTimeOffer, renderType: Render) {
        dismiss()
    }

    /**
     * The main action leaves the dialog open.
     */
    override fun onOfferMainAction(offer: RealTimeOffer, renderType: Render) {}

    // Places the banner icon below the top bar and the menu right under the icon.
    private fun positionBanner() {
        // Posting waits until the views have been laid out, so their heights are measured. The
        // isAdded check skips the work if the fragment was removed before the runnable ran.
        binding.root.post {
            if (isAdded) {
                with(binding) {
                    // Without a top bar view, nothing is moved and the margins stay as they are.
                    val topBarView = topBarManager.getTopBarView() ?: return@with

                    bannerIconView.y = topBarView.height.toFloat()
                    // Example: with a top bar 150 px high and an icon 80 px high, the icon sits at
                    // y 150 and the menu at 150 + 80 - 6 = 224, so it overlaps the icon's bottom
                    // edge by 6 px.
                    bannerIconMenuView.y =
                        bannerIconView.y + bannerIconView.height - 6

                    ConstraintSet().apply {
                        // clone copies the root's current constraints, and applyTo writes them
                        // back with only the two end margins changed. This requires the root to be
                        // a ConstraintLayout.
                        clone(binding.root)

                        val bannerIconMarginEnd = 60
                        val bannerIconMenuMarginEnd = 20

                        setMargin(
                            bannerIconView.id,
                            ConstraintSet.END,
                            bannerIconMarginEnd,
                        )

                        setMargin(
                            bannerIconMenuView.id,
                            ConstraintSet.END,
                            bannerIconMenuMarginEnd,
                        )

                        applyTo(binding.root)
                    }
                }
            }
        }
    }

    /**
     * Uses the same key scheme as the other store delegate: the canonical name, or the binary name
     * when there is none. Both accessors share one key.
     */
    private class OfferLocation : ReadWriteProperty<StoreHolder, RealTimeOfferLocation?> {

        override fun getValue(thisRef: StoreHolder, property: KProperty<*>): RealTimeOfferLocation? =
            thisRef.store.get(
                key = RealTimeOfferLocation::class.java.canonicalName ?: RealTimeOfferLocation::class.java.name,
            )

        override fun setValue(
            thisRef: StoreHolder,
            property: KProperty<*>,
            value: RealTimeOfferLocation?,
        ) {
            thisRef.store.put(
                key = RealTimeOfferLocation::class.java.canonicalName ?: RealTimeOfferLocation::class.java.name,
                value = value,
            )
        }
    }
}
