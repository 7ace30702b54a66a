/*
 * Shows a dialog that lists shortcut options grouped by section under a top bar with a back
 * button, and draws it with Compose. Callers set it up through the setters before it is shown: the
 * theme, a pending alert, back and destroy callbacks, and a listener that receives the section and
 * index of a tapped shortcut. The option map is not held in the fragment. A property delegate
 * reads it from the injected store, and an empty map is rendered when nothing is stored.
 * Dependencies are injected in onAttach, the screen is tracked once the view exists, and the
 * secure-screen hooks run at creation, on render and on every touch.
 */
package com.calnono.one.components.view.moreoptions

import analytics2.AnalyticsTracker
import alert.AlertData
import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatDialog
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.calnono.flame.components.bridge.ComposeDialogFragment
import com.calnono.one.domain.common.tracker.TrackerTag
import com.calnono.one.presentation.view.toolbar.OneTopBar
import com.calnono.one.storage.userprefs.GlobalUserPrefsViewModel
import app.store.Store
import app.store.StoreHolder as StoreOwner
import theme.FlameTheme
import component.ComponentProvider
import ui.injection.ComponentInjector as MoreOptionsComponent
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import app.resources5.LocalizedStrings
import localization.StringIds
import app.common.view.clearWindowAccessibility
import secure.dispatchTouchEventSecureScreen
import secure.enableSecureFlag
import secure.registerSecureScreen
import app.shortcut.CommonOptionView
import app.util.android.StatusBarStyler as StatusBarHelper
import style.DialogThemes
import app.viewmodel2.ViewModelFactory

class OneShortcutsMoreOptionsDialogFragment : ComposeDialogFragment(), StoreOwner {

    /**
     * Screen path reported to the tracker whenever this dialog is tracked.
     */
    enum class AccountAllShortcut(val screenName: String) {
        ALL_SHORTCUT("/all_shortcut")
    }

    private var onDestroyCallback: (() -> Unit)? = null
    private var onBackCallback: (() -> Unit)? = null
    private var resultListener: OnShortcutClickListener? = null
    /**
     * Alert passed to the Compose content on render; it is cleared in onDestroyView, so a
     * recreated view starts without it unless it is set again.
     */
    private var pendingState: AlertData? = null

    /**
     * Read only in onCreateDialog, so setThemeResId takes effect only if it is called before the
     * dialog is created.
     */
    private var themeResId: Int = DialogThemes.DEFAULT

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    override lateinit var store: Store

    @Inject
    lateinit var resourceProvider: LocalizedStrings

    @Inject
    lateinit var tracker: AnalyticsTracker

    /**
     * Backed by the store instead of a field; it is null when the store holds nothing under the
     * delegate key.
     */
    private val options: Map<TitleSection, List<CommonOptionView>>? by OptionsDelegate()
    /**
     * Scoped to the activity and built with the injected factory, so injection in onAttach must
     * have run before the first access.
     */
    private val userPrefsViewModel by activityViewModels<GlobalUserPrefsViewModel> {
        viewModelFactory
    }

    //region Dialog

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Finds the injector on the application object; an application that is not a
        // ComponentProvider, or a component of another type, yields null.
        val component = sequenceOf(requireContext().applicationContext)
            .mapNotNull { (it as? ComponentProvider)?.component }
            .filterIsInstance<MoreOptionsComponent>()
            .firstOrNull()
        // Fails at attach with a clear message instead of failing later when an uninitialized
        // lateinit is read.
        if (component == null) {
            val simpleName = MoreOptionsComponent::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for " + simpleName +
                    " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                    simpleName + ">()`."
            )
        }
        // Must run before any injected field is used, including viewModelFactory through
        // userPrefsViewModel.
        component.inject(this)
    }

    /**
     * Uses the nested dialog subclass so that every touch goes through the secure-screen hook.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): AppCompatDialog =
        OneShortcutsMoreOptionsDialog(requireActivity(), themeResId).also { dialog ->
            dialog.clearWindowAccessibility()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerSecureScreen()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        onDestroyCallback?.invoke()
        pendingState = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trackScreen()
    }

    /**
     * Track screen.
     */
    private fun trackScreen() {
        val userPrefsFlow = userPrefsViewModel.observeGlobalUserPrefs()
        // Collection follows the view lifecycle and pauses below STARTED, so one screen event is
        // sent for each emitted preference value while the view is visible, and it may be sent
        // again when collection restarts.
        viewLifecycleOwner.lifecycleScope.launch {
            userPrefsFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { userPrefs ->
                val type = userPrefs?.pgDomain?.metric.orEmpty()
                tracker.trackScreen(
                    AccountAllShortcut.ALL_SHORTCUT.screenName,
                    mapOf(
                        "page_type" to "distributor",
                        "page_category" to "servicing",
                        "gp_type" to type,
                        "app_interface" to TrackerTag.AppInterface.PERSONAL.metric
                    )
                )
            }
        }
    }

    //endregion

    @Composable
    override fun renderContent(theme: FlameTheme) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            renderToolbar()
            OneShortcutsMoreOptionsViewCompose(
                linkOptions = options ?: emptyMap(),
                shortcutClickListener = object : OnShortcutClickListener {
                    // Forwards the tap first, then closes; dismissing with state loss allowed
                    // avoids an exception if the state has already been saved.
                    override fun onShortcutClick(section: Int, index: Int) {
                        resultListener?.onShortcutClick(section, index)
                        dismissAllowingStateLoss()
                    }
                },
                modifier = Modifier
                    .padding(top = theme.spacing.sizeSpacing03)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                alertData = pendingState
            )
        }
    }

    // region private methods

    @Composable
    private fun renderToolbar() {
        // Runs on each composition of the toolbar, so the status bar style and the secure flag are
        // applied again every time.
        StatusBarHelper.setDialogLightStatusBar(requireDialog(), true)
        enableSecureFlag()
        AndroidView(
            factory = { context ->
                OneTopBar(context).apply {
                    addPadding = false
                    setTitle(resourceProvider.getString(StringIds.MORE_OPTIONS_TITLE))
                    setBackVisible(true)
                    setCloseButtonVisible(false)
                    // Posted so that it runs after layout, when the title view is ready to take
                    // accessibility focus.
                    post { refresh() }
                    setOnBackClickEvent { onBackClick(it) }
                }
            },
            modifier = Modifier.fillMaxWidth().wrapContentHeight()
        )
    }

    private fun OneTopBar.refresh() {
        focusPrimaryTitleForAccessibility()
    }

    private fun onBackClick(view: View?) {
        // The back callback runs before dismissal, so it still sees the dialog as shown.
        onBackCallback?.invoke()
        dismiss()
    }

    fun setThemeResId(@StyleRes resId: Int) {
        themeResId = resId
    }

    fun setOnDestroyCallback(callback: () -> Unit) {
        onDestroyCallback = callback
    }

    fun setOnBackCallback(callback: () -> Unit) {
        onBackCallback = callback
    }

    fun setResultListener(listener: OnShortcutClickListener) {
        resultListener = listener
    }

    fun setPendingState(state: AlertData) {
        pendingState = state
    }

    //endregion

    class OneShortcutsMoreOptionsDialog(activity: FragmentActivity, resId: Int)
        : AppCompatDialog(activity, resId) {

        override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
            // Runs the secure-screen hook before normal dispatch on every touch event.
            dispatchTouchEventSecureScreen()
            return super.dispatchTouchEvent(ev)
        }
    }

    // Reads and writes the options map in the owner's store, keyed by the Map class name.
    private class OptionsDelegate : ReadWriteProperty<StoreOwner, Map<TitleSection, List<CommonOptionView>>?> {

        /**
         * Resolves to the Map class name, such as java.util.Map, so every OptionsDelegate uses the
         * same store entry whatever the property name is.
         */
        private val key: String
            get() = Map::class.java.run {
                canonicalName ?: name
            }

        override fun getValue(thisRef: StoreOwner, property: KProperty<*>): Map<TitleSection, List<CommonOptionView>>? =
            thisRef.store.get<Map<TitleSection, List<CommonOptionView>>>(key)

        override fun setValue(
            thisRef: StoreOwner,
            property: KProperty<*>,
            value: Map<TitleSection, List<CommonOptionView>>?) {
            thisRef.store.put(key, value)
        }
    }
}
