/*
 * Exposes a WebViewAction kept in an injected Store, so any StoreHolder sharing that Store can
 * write it and the interceptor fragment can read it. The class is contributed as a ViewModel
 * multibinding in AppScope, and it forwards every SafeFlowUseCaseDelegate member to the injected
 * delegate.
 */
package com.calnono.one.lanvodex.ui.feature.webview.interceptor

import androidx.lifecycle.ViewModel
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.lanvodex.domain.model.RealTimeOfferActionModel.WebViewAction
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import app.store.Store
import app.store.StoreHolder
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

@ContributesMultibinding(
    boundType = ViewModel::class,
    scope = AppScope::class
)
class OfferInterceptorViewModel(
    private val sharedDataInterface: Store,
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
) : ViewModel(),
    StoreHolder,
    SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    // Keeps the action in the shared data under the class name of WebViewAction
    class SharedDataDelegate : ReadWriteProperty<StoreHolder, WebViewAction?> {
        /**
         * The key is the canonical class name, falling back to the binary name when there is none.
         * Every holder using this delegate therefore reads and writes the same slot.
         */
        override fun getValue(thisRef: StoreHolder, property: KProperty<*>): WebViewAction? =
            thisRef.store.get(WebViewAction::class.java.canonicalName ?: WebViewAction::class.java.name) as WebViewAction?

        override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: WebViewAction?) {
            thisRef.store.put(WebViewAction::class.java.canonicalName ?: WebViewAction::class.java.name, value)
        }
    }

    /**
     * The delegate resolves through this getter, so reads and writes go straight to the shared
     * Store rather than to a field of this view model.
     */
    override val store: Store
        get() = sharedDataInterface

    /**
     * No backing field exists here. Assigning null writes null into the Store under the shared
     * key.
     */
    var webViewAction by SharedDataDelegate()
}
