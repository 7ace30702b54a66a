/*
 * Hosts a real-time offer in a full-screen container and opens one child screen in it: either the
 * JallaRel screen or the plain web view. The choice rests on the stored web view action's version
 * and a feature flag. onAttach fetches the injector from the application component and injects the
 * fields. It then starts watching child fragments through the navigator, which reads an injected
 * field, so injection must come first. onViewCreated binds the top bar and then opens the chosen
 * child. A back press closes the whole module unless the top child is the JallaRel screen.
 */
package com.calnono.one.lanvodex.ui.feature

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import navigation11.BackNavigable
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.FragmentNavigator
import com.calnono.one.presentation.navigation.GlobalNavigator
import com.calnono.one.presentation.navigation.observeChildFragmentManager
import com.calnono.one.presentation.view.toolbar.OneTopBar
import com.calnono.one.lanvodex.domain.model.RealTimeOfferActionModel
import com.calnono.one.lanvodex.ui.LanvoDexLayoutIds
import com.calnono.one.lanvodex.ui.databinding.FragmentWebViewContainerBinding
import com.calnono.one.lanvodex.ui.feature.webview.ui.jallarel.LanvoDexJallaRelFragment
import component.ComponentProvider
import extensions.hasFragments
import app.featureflag.FeatureFlagReader
import app.lanvodex.di.RealTimeOfferInjector
import javax.inject.Inject
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import app.lanvodex.navigation.LanvoDexNavigator
import app.util.android.StatusBarStyler
import app.store.Store
import app.store.StoreHolder
import app.viewmodel2.ViewModelFactory

class RealTimeOfferWebViewContainerFragment :
    Fragment(LanvoDexLayoutIds.webViewLayout),
    BackNavigable,
    StoreHolder {

    /**
     * Each read goes to the injected store, so it only works after onAttach has injected `store`.
     * It yields null when the store holds no entry under the action's class-name key.
     */
    private var webViewAction by WebViewActionProperty()
    private val binding by FragmentViewBindingDelegate(this, FragmentWebViewContainerBinding::class.java)

    @Inject
    override lateinit var store: Store

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var globalNavigator: GlobalNavigator

    @Inject
    lateinit var jallaRelController: LanvoDexNavigator

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var featureFlags: FeatureFlagReader

    /**
     * Back and close both close the module. When the manager has no top bar after binding, none of
     * the listeners are set and the method returns null.
     */
    private fun setupTopBar(): OneTopBar? {
        val manager = topBarManager
        manager.bindTopBar(binding.topBar)
        manager.setClosableMode()
        StatusBarStyler.style(cb(), true)
        return manager.topBar?.also { topBar ->
            manager.setOnBackClickListener(this) { goBack() }
            manager.setOnCloseClickListener(this) { goBack() }
            // Opening the drawer resets the whole top bar manager rather than closing the module.
            topBar.setOnDrawerClickListener { manager.reset() }
            topBar.applyStyle()
        }
    }

    private fun updateJallaRel() {
        // Restored or already opened children are left as they are, so recreating the view never
        // stacks a second child on top.
        if (hasFragments(childFragmentManager)) return

        // Versions below 2 always use the plain web view; an unparsable version only depends on the flag.
        val isJallaRelEnabled = webViewAction
            ?.webViewVersion
            ?.takeUnless { it.isBlank() }
            ?.let { webViewVersion ->
                try {
                    // `&&` short-circuits, so a version like "1" yields false without reading the
                    // flag, while "3" with the flag on opens JallaRel. A null action or a blank
                    // version yields null, which `== true` turns into the web view.
                    webViewVersion.toInt() >= 2 &&
                        featureFlags.isEnabled("RTO JallaRel: true - enabled / false - disabled")
                } catch (e: NumberFormatException) {
                    // A version like "2.0" or "v2" makes toInt throw, and the flag alone decides.
                    featureFlags.isEnabled("RTO JallaRel: true - enabled / false - disabled")
                }
            } == true

        if (isJallaRelEnabled) {
            jallaRelController.openJallaRel()
        } else {
            jallaRelController.openWebView()
        }
    }

    private fun goBack() {
        globalNavigator.closeModule()
    }

    /**
     * Reads the lateinit `jallaRelController`, so any access before injection throws.
     */
    override val navigator: FragmentNavigator get() = jallaRelController

    /**
     * With no child at all, lastOrNull is null and falls to the else branch, which closes the
     * module and reports the press as handled.
     */
    override fun handlesBackPress(): Boolean = when (childFragmentManager.fragments.lastOrNull()) {
        is LanvoDexJallaRelFragment -> super.handlesBackPress()
        else -> {
            goBack()
            true
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the injector exposed by the application component.
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? RealTimeOfferInjector }
            ?: run {
                val simpleName = RealTimeOfferInjector::class.java.simpleName
                // Reached when the application context is not a ComponentProvider or its component
                // does not implement RealTimeOfferInjector; error throws IllegalStateException and
                // the attach fails.
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`.",
                )
            }
        // This must run before the next line, because `navigator` reads an injected lateinit field
        // and would throw UninitializedPropertyAccessException otherwise.
        injector.inject(this)
        navigator.observeChildFragmentManager(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupTopBar()
        updateJallaRel()
    }

    /**
     * Both getValue and setValue build the same key. It is the canonical name, or the binary name
     * when the class has no canonical name. A value put through this delegate is therefore read
     * back under the same entry.
     */
    private class WebViewActionProperty :
        ReadWriteProperty<StoreHolder, RealTimeOfferActionModel.WebViewAction?> {

        override fun getValue(
            thisRef: StoreHolder,
            property: KProperty<*>,
        ): RealTimeOfferActionModel.WebViewAction? =
            thisRef.store.get(
                key = RealTimeOfferActionModel.WebViewAction::class.java.canonicalName
                    ?: RealTimeOfferActionModel.WebViewAction::class.java.name,
            )

        override fun setValue(
            thisRef: StoreHolder,
            property: KProperty<*>,
            value: RealTimeOfferActionModel.WebViewAction?,
        ) {
            thisRef.store.put(
                key = RealTimeOfferActionModel.WebViewAction::class.java.canonicalName
                    ?: RealTimeOfferActionModel.WebViewAction::class.java.name,
                value = value,
            )
        }
    }
}
