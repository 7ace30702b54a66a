/*
 * Shows an alert bottom sheet whose data is kept in a shared Store rather than in the fragment.
 * Two property delegates read and write an OneAlertWrapper and an OneAlertConfig under class-name
 * keys, so setStore must run before either is touched. onCreateView renders a stored config with
 * Compose, or else inflates the legacy layout, which onViewCreated fills from the wrapper. Each
 * button runs its optional action and then closes the dialog.
 */
package com.calnono.one.components.view.bottomsheet

import alert.OneAlertBottomSheetCompose
import alert.AlertData as OneAlertConfig
import alert.OneAlertWrapper
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import app.common.view.setAccessibilityFocus
import app.store.Store
import app.store.StoreHolder
import app.theme2.OneAppTheme
import com.calnono.one.components.databinding.FragmentLegacyOneAlertBottomSheetBinding
import com.calnono.one.components.extension.closeOneDialog
import com.calnono.one.components.extension.hide
import com.calnono.one.components.extension.show
import com.calnono.one.components.tag.OneComponentIDTag
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import component.ComponentProvider
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import ui.injection.ComponentInjector
import ui.resources2.LayoutIds

class OneAlertBottomSheetFragment : Fragment(), StoreHolder {

    /**
     * Backing reference for store; assigned through setStore or directly, and null until then.
     */
    var delegateStore: Store? = null

    /**
     * Throws NullPointerException when no store has been assigned, so every read of alertWrapper
     * or alertConfig fails until one is.
     */
    override val store: Store
        get() = delegateStore!!

    private val bindingDelegate = FragmentViewBindingDelegate<FragmentLegacyOneAlertBottomSheetBinding>(
        this,
        FragmentLegacyOneAlertBottomSheetBinding::class.java
    )
    private val binding by bindingDelegate
    private val alertWrapperDelegate = AlertWrapperDelegate()
    /**
     * Not held in the fragment: each get and set goes through the store under the wrapper's
     * class-name key.
     */
    private var alertWrapper: OneAlertWrapper? by alertWrapperDelegate
    private val alertConfigDelegate = AlertConfigDelegate()
    private var alertConfig: OneAlertConfig? by alertConfigDelegate

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the injector exposed by the application's component
        val injector = sequenceOf<Context>(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? ComponentInjector }
            ?: run {
                // Reached when the application context is not a ComponentProvider or its component
                // is not a ComponentInjector; error throws IllegalStateException, so attaching
                // fails.
                val simpleName = ComponentInjector::class.java.simpleName
                error(
                    "Unable to find bindings for " + simpleName +
                        " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                        simpleName + ">()`."
                )
            }
        injector.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A stored config is rendered with Compose, otherwise the legacy layout is used
        return if (alertConfig != null) {
            return ComposeView(inflater.context).apply {
                // Releases the composition when the fragment's view lifecycle is destroyed, not
                // merely when the view is detached.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    OneAppTheme {
                        OneAlertBottomSheetCompose(
                            data = alertConfig!!,
                            onDismiss = { closeOneDialog() },
                            testTagSuffix = alertConfig?.testTagSuffix
                        )
                    }
                }
                setAccessibilityFocus()
            }
        } else {
            // Legacy path: this layout is filled afterwards by bindAlertWrapper, called from
            // onViewCreated.
            inflater.inflate(LayoutIds.fragment_legacy_one_alert_bottom_sheet, container, false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Writes null under both keys in the shared store, so the entries do not outlive this
        // view.
        alertWrapper = null
        alertConfig = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the legacy layout uses the binding; with a config, the Compose content already
        // carries the data.
        if (alertConfig == null) {
            bindAlertWrapper()
        }
    }

    private fun bindAlertWrapper() {
        // Nothing is bound when no wrapper is stored, which leaves the layout's default
        // visibility.
        alertWrapper?.let { alert ->
            binding.apply {
                // Each optional field is shown only when present, and any visible icon or text
                // also shows scrollView.
                alert.icon?.let {
                    iconView.setImageResource(it.toInt())
                    iconView.show()
                    scrollView.show()
                }

                // The title goes into messageView and, further down, the description goes into
                // titleView.
                alert.title?.let {
                    messageView.show()
                    messageView.text = it
                    scrollView.show()
                }
                alert.titleContentDescription?.let {
                    messageView.contentDescription = alert.titleContentDescription
                }

                alert.description?.let { description ->
                    titleView.show()
                    titleView.text = description
                    scrollView.show()
                }
                alert.subtitleContentDescription?.let {
                    titleView.contentDescription = alert.subtitleContentDescription
                }

                // A left text hides firstButton, shows contentGroup and configures thirdButton as
                // the left button.
                alert.buttonLeftText?.let { buttonLeftText ->
                    firstButton.hide()
                    contentGroup.show()
                    thirdButton.apply {
                        customContentDescription = alert.buttonLeftContentDescription
                        suffixIdTag = OneComponentIDTag.BOTTOM_SHEET.LEFT.screenTag
                        labelTitle = buttonLeftText
                        clickAction = { onLeftButtonClick(alert) }
                        fullWidth = true
                    }
                }

                // The right text configures fourthButton but leaves contentGroup alone, so its
                // visibility depends on the left text and on the blocks after this one.
                alert.buttonRightText?.let { buttonRightText ->
                    fourthButton.apply {
                        customContentDescription = alert.buttonRightContentDescription
                        suffixIdTag = OneComponentIDTag.BOTTOM_SHEET.RIGHT.screenTag
                        labelTitle = buttonRightText
                        fullWidth = true
                        clickAction = { onRightButtonClick(alert) }
                    }
                }

                // The principal and bottom texts hide contentGroup again, and because they run
                // after the left block they win: a wrapper with both buttonLeftText and
                // buttonPrincipalText ends with contentGroup hidden and firstButton shown.
                alert.buttonPrincipalText?.let { topButtonText ->
                    contentGroup.hide()
                    firstButton.apply {
                        show()
                        customContentDescription = alert.buttonContentDescription
                        labelTitle = topButtonText
                        clickAction = { onTopButtonClick(alert) }
                    }
                }

                alert.buttonBottomText?.let { bottomButtonText ->
                    contentGroup.hide()
                    secondButton.apply {
                        show()
                        customContentDescription = alert.buttonBottomContentDescription
                        labelTitle = bottomButtonText
                        clickAction = { onBottomButtonClick(alert) }
                    }
                }
            }
        }
    }

    /**
     * Each click handler runs its optional action with Unit and then closeOneDialog, so the sheet
     * closes even when the action is null.
     */
    private fun onLeftButtonClick(alert: OneAlertWrapper) {
        alert.buttonLeftAction?.invoke(Unit)
        closeOneDialog()
    }

    private fun onRightButtonClick(alert: OneAlertWrapper) {
        alert.buttonRightAction?.invoke(Unit)
        closeOneDialog()
    }

    private fun onTopButtonClick(alert: OneAlertWrapper) {
        alert.buttonPrincipalAction?.invoke(Unit)
        closeOneDialog()
    }

    private fun onBottomButtonClick(alert: OneAlertWrapper) {
        alert.buttonBottomAction?.invoke(Unit)
        closeOneDialog()
    }

    /**
     * Must be called before the fragment reads alertWrapper or alertConfig, which is at the latest
     * onCreateView.
     */
    fun setStore(store: Store?) {
        delegateStore = store
    }

    /**
     * Maps the property onto thisRef.store; both methods rebuild the same key on every call.
     */
    class AlertWrapperDelegate :
        ReadWriteProperty<StoreHolder, OneAlertWrapper?> {
        override fun getValue(
            thisRef: StoreHolder,
            property: KProperty<*>
        ): OneAlertWrapper? {
            // canonicalName is null for local and anonymous classes, so the binary name serves as
            // a fallback.
            val key = OneAlertWrapper::class.java.canonicalName ?: OneAlertWrapper::class.java.name
            // The cast throws ClassCastException if a value of another type is stored under this
            // key.
            return thisRef.store.get<Any?>(key) as OneAlertWrapper?
        }

        override fun setValue(
            thisRef: StoreHolder,
            property: KProperty<*>,
            value: OneAlertWrapper?
        ) {
            val key = OneAlertWrapper::class.java.canonicalName ?: OneAlertWrapper::class.java.name
            thisRef.store.put(key, value)
        }
    }

    /**
     * Uses the same scheme as AlertWrapperDelegate, keyed by the AlertData class name because
     * OneAlertConfig is an import alias.
     */
    class AlertConfigDelegate : ReadWriteProperty<StoreHolder, OneAlertConfig?> {
        override fun getValue(thisRef: StoreHolder, property: KProperty<*>): OneAlertConfig? {
            val key = OneAlertConfig::class.java.canonicalName ?: OneAlertConfig::class.java.name
            return thisRef.store.get<Any?>(key) as OneAlertConfig?
        }

        override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: OneAlertConfig?) {
            val key = OneAlertConfig::class.java.canonicalName ?: OneAlertConfig::class.java.name
            thisRef.store.put(key, value)
        }

    }
}
