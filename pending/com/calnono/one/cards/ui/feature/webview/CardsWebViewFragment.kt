/*
 * Shows a web page inside the cards feature. On attach it pulls its dependencies from the
 * application's CardsComponent. When its view is created it sets up a closable top bar and posts a
 * request built from WebviewData. That data does not arrive as an argument: a property delegate
 * reads it from the injected Store, so it must be in the store before the view is created. When it
 * is missing, no page is loaded and isCloseUrl reports false.
 */
package com.calnono.one.cards.ui.feature.webview

import android.content.Context
import android.os.Bundle
import android.view.View
import com.calnono.one.components.extension.show
import com.calnono.one.domain.common.navigation.WebviewData
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.view.toolbar.OneTopBar
import com.calnono.one.webview.model.WebViewRequest
import com.calnono.one.webview.ui.webview.WebViewFragment
import component.ComponentProvider as ComponentHolder
import app.cards.injection.CardsComponent
import app.common.view.popBackStackIfAdded
import javax.inject.Inject
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import app.store.Store
import app.store.StoreHolder

class CardsWebViewFragment : WebViewFragment(), StoreHolder {
    @Inject
    override lateinit var store: Store

    @Inject
    lateinit var toolbarManager: OneTopBarManager

    private val webViewData by WebViewDataDelegate()

    override fun isCloseUrl(url: String): Boolean {
        // A URL counts as closing when it contains closeUrl anywhere, so closeUrl "/done" matches
        // "app/done?ok=1". Missing data or a missing closeUrl gives false.
        return webViewData?.closeUrl?.let(url::contains) ?: false
    }

    private fun loadWebView() {
        val webviewData = webViewData
        if (webviewData != null) {
            // The params are turned into a query-string body. Null params give a null postData
            // through the safe call, not an empty body.
            val request = webviewData.params
                ?.let(WebViewRequest.Companion::toQueryString)
            loadRequest(
                WebViewRequest.Post(
                    absoluteUrl = webviewData.url,
                    postData = request,
                ),
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the cards component exposed by the application context
        val component = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentHolder)?.getComponent() as? CardsComponent }
        // Only the application context is searched. If it is not a ComponentHolder, or its
        // component is not a CardsComponent, attaching fails here and the fields are never left
        // uninjected.
        if (component == null) {
            val simpleName = CardsComponent::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for " + simpleName +
                    " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                    simpleName + ">()`.",
            )
        }
        // Injection has to finish here, before onViewCreated, because that method reads
        // toolbarManager directly and reads store through webViewData.
        component.inject(this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The same manager is handed to the base fragment before the top bar is configured and
        // before the page is loaded.
        setToolbarManager(toolbarManager)
        setupTopBar()
        loadWebView()
    }

    /**
     * If setClosableMode returns null, the apply block is skipped and the bar is left
     * unconfigured. onViewCreated ignores the returned bar.
     */
    private fun setupTopBar(): OneTopBar? =
        toolbarManager
            .setClosableMode()
            ?.apply {
                show()
                setTitle(webViewData?.title)
                setInfoIconVisible()
                // Both top-bar actions do the same thing: they pop this fragment off the back
                // stack, but only while it is still added.
                toolbarManager.setFirstActionListener(this@CardsWebViewFragment) {
                    this@CardsWebViewFragment.popBackStackIfAdded()
                }
                toolbarManager.setSecondActionListener(this@CardsWebViewFragment) {
                    this@CardsWebViewFragment.popBackStackIfAdded()
                }
            }

    // Reads and writes the webview data in the shared data, keyed by its class name
    private class WebViewDataDelegate :
        ReadWriteProperty<StoreHolder, WebviewData?>
    {
        override fun getValue(
            thisRef: StoreHolder,
            property: KProperty<*>,
        ): WebviewData? {
            // The key is the canonical name, falling back to the binary name when there is none.
            // getValue and setValue build the key the same way, so a value written through the
            // delegate reads back under the same key.
            return thisRef.store[WebviewData::class.java.canonicalName ?: WebviewData::class.java.name]
        }

        override fun setValue(
            thisRef: StoreHolder,
            property: KProperty<*>,
            value: WebviewData?,
        ) {
            // Writing null stores null under the key, so later reads through getValue see no data.
            thisRef.store.put(WebviewData::class.java.canonicalName ?: WebviewData::class.java.name, value)
        }
    }
}
