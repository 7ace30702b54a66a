/*
 * Base64-decodes a navigation payload into UTF-8 JSON, parses it with Gson into the ObveVia
 * wrapper, and returns the mapped web view action wrapped as navigation data.
 */
package app.obvevia.navigation

import android.util.Base64.decode
import injection.config.AppScope
import app.navigation3.NavigationParser
import com.google.gson.Gson
import com.calnono.one.data.feature.obvevia.ObveViaWrapperDTO
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.lanvodex.domain.navigation.RtoWebViewNavigationData
import com.squareup.anvil.annotations.ContributesBinding

@AppScope
@ContributesBinding(AppScope::class)
class ObveViaNavigationDecoder : NavigationParser {

    private val gson = Gson()

    override fun parse(payload: String): NavigationData {
        // Bad Base64 makes decode throw, and Gson throws on malformed JSON. Parse has no fallback
        // for either.
        val json = decode(payload, 2).toString(Charsets.UTF_8)

        val wrapper = gson.fromJson(json, ObveViaWrapperDTO::class.java)

        val webViewAction = wrapper.toWebViewNavigation()
        return RtoWebViewNavigationData(webViewAction)
    }
}
