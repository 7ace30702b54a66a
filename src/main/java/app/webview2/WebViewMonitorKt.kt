/*
 * Adds a WebView extension that passes the view to h on the Dynatrace agent class l_2.
 */
package app.webview2

import android.webkit.WebView
import com.dynatrace.android.agent.l_2

public fun WebView.instrument() {
  l_2.h(this)
}
