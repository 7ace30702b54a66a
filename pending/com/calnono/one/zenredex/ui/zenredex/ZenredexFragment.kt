/*
 * A web view screen loads its configuration from a view model and closes itself when a visited URL
 * ends with a code held by that view model. `onAttach` injects the fields first, and
 * `onViewCreated` reads them. `onViewCreated` starts the observers and requests the config for the
 * model held in the shared store. Only then does it check connectivity. Config events become web
 * requests. An error state, or the primary button on the network sheet, pops this fragment off the
 * back stack.
 */
package com.calnono.one.zenredex.ui.zenredex

import accessibility.plainToAnnotatedString
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.activity.result.DrawableIds
import app.bottomsheet2.BottomSheetConfig
import navigation.popBackStackIfAdded
import app.zenredex.ZenredexModel
import app.resources5.ResourceIds2
import app.store.Store
import app.store.StoreHolder
import app.ui.wrapper.FlameImage
import com.calnono.flame.components.view.bottomsheet.verification.VerificationModel
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheet
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheetViewModel
import com.calnono.flame.components.view.bottomsheet.verification.showVerificationSheet
import com.calnono.one.domain.error.exception.NetworkException
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.webview.ui.webview.WebViewFragment
import connectivity2.ConnectivityChecker
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.util.Locale
import javax.inject.Inject
import zenredex.di.ZenredexComponent
import component.ComponentProvider

/**
 * Implements StoreHolder so the delegate below can reach the injected store through thisRef.
 */
class ZenredexFragment : WebViewFragment(), StoreHolder {

    @Inject
    lateinit var connectivityChecker: ConnectivityChecker

    @Inject
    override lateinit var store: Store

    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    // The model is kept in the store under its class name
    private val zenredexModel: ZenredexModel by object : ReadWriteProperty<StoreHolder, ZenredexModel> {
        // Reads the store on every access, so using the property before injection fails on the
        // uninitialized lateinit store. The key falls back to the binary name when the class has
        // no canonical name, and the cast throws if the stored value is not a ZenredexModel.
        override fun getValue(thisRef: StoreHolder, property: KProperty<*>): ZenredexModel {
            val canonicalName = ZenredexModel::class.java.canonicalName
            return thisRef.store.get(canonicalName ?: ZenredexModel::class.java.name) as ZenredexModel
        }

        override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: ZenredexModel) {
            val canonicalName = ZenredexModel::class.java.canonicalName
            thisRef.store.put(canonicalName ?: ZenredexModel::class.java.name, value)
        }
    }
    /**
     * Lives in this fragment's ViewModelStore, so its state and code outlive view recreation.
     */
    private val zenredexViewModel by viewModels<ZenredexViewModel> { viewModelFactory }
    private val verificationSheetViewModel by viewModels<VerificationSheetViewModel>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the component exposed by the application context
        val component = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.provideComponent() as? ZenredexComponent }
            ?: run {
                val simpleName = ZenredexComponent::class.java.simpleName
                // Throws IllegalStateException, so attaching stops and inject is never reached.
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        // Fills every @Inject field of this fragment; onViewCreated relies on all three.
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before the config request. Collection starts only once the view
        // lifecycle is STARTED.
        setObservers()
        bindZenredexModel()
        // Only NetworkException is caught. The config request above has already been made whether
        // or not this check passes, and any other exception propagates.
        try {
            connectivityChecker.checkConnectivity()
            setupToolbar(toolbarManager)
            toolbarManager.toolbar?.refresh()
        }catch (e: NetworkException){
            // The sheet is not cancelable, so the user leaves through its primary button, which
            // the third observer turns into a back-stack pop.
            showVerificationSheet(
                sheet = VerificationSheet(),
                fragmentManager = childFragmentManager,
                model = VerificationModel(
                    icon = FlameImage.Resource(DrawableIds.networkErrorIcon),
                    title = getString(ResourceIds2.networkErrorTitle),
                    description = getString(ResourceIds2.networkErrorDescription).plainToAnnotatedString(),
                    buttons = VerificationModel.ButtonsLayout.HorizontalInvertedButtons(
                        primaryAction = VerificationModel.ButtonInfo(
                            text = getString(ResourceIds2.networkErrorButton),
                            contentDescription = getString(ResourceIds2.networkErrorButton)
                        ),
                    ),
                ),
                bottomSheetConfig = BottomSheetConfig(
                    contentDescription = BottomSheetConfig.BottomSheetContentDescription(
                        title = getString(ResourceIds2.networkErrorTitle),
                        description = getString(ResourceIds2.networkErrorTitle)
                    ),
                    isCancelable = false
                ),
                tag = NETWORK_TAG
            )
        }
    }

    private fun setObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // flowWithLifecycle collects only while the view is at least STARTED and resumes when
            // it is restarted.
            zenredexViewModel.state.flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach { state ->
                    when (state) {
                        is ZenredexViewModel.UiState.Loading, is ZenredexViewModel.UiState.Success -> Unit
                        is ZenredexViewModel.UiState.Error -> view?.post {
                            popBackStackIfAdded(this@ZenredexFragment)
                        }
                    }
                }.collect()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            zenredexViewModel.events.flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach { event ->
                    when (event) {
                        is ZenredexViewModel.Event.Config -> loadRequest(event.request)
                    }
                }.collect()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            verificationSheetViewModel.events.flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach { event ->
                    if (event is VerificationSheetViewModel.Event.PrimaryClickEvent) {
                        // Any other sheet event is ignored.
                        view?.post { popBackStackIfAdded(this@ZenredexFragment) }
                    }
                }.collect()
        }

    }

    private fun bindZenredexModel() {
        // Passes the stored model to the view model, which emits the resulting state and Config
        // events.
        zenredexViewModel.loadZenredexConfig(zenredexModel)
    }

    override fun isCloseUrl(url: String): Boolean {
        val code = zenredexViewModel.zenredexCode
        return if (code != null) {
            val cleaned = url.lowercase(Locale.getDefault()).trim { it <= ' ' }
            cleaned.endsWith(code.lowercase(Locale.getDefault()))
        } else {
            false
        }
    }

    companion object {

        /**
         * Fragment tag under which the network error sheet is added to childFragmentManager.
         */
        private const val NETWORK_TAG = "network_alert_dialog_tag"

    }
}
