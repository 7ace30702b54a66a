/*
 * Anvil merges this into the `AppScope` component, so `WebViewFragment` can request its injected
 * members.
 */
package webview.di

import com.calnono.one.webview.ui.webview.WebViewFragment
import com.squareup.anvil.annotations.ContributesTo
import injection.config.AppScope
@ContributesTo(AppScope::class)
interface WebViewComponent {

    fun inject(fragment: WebViewFragment)
}
