/*
 * Tests a URL against the web engine's shared rule lists. The URL's file extension must appear
 * inside one of the allowed paths, and its host must fully match one of the ignored regex
 * patterns. A null extension or host gives false, and the host check runs only when the extension
 * check passes.
 */
package cache

import com.calnono.hybrid.webengine.JallaRelEngineManager
import com.calnono.hybrid.webengine.utils.UrlUtils

interface UrlRules {

    private fun matchesAnyContains(urlPart: String) =
        JallaRelEngineManager.instance.allowedPaths.parallelStream().anyMatch { it.contains(urlPart) }

    private fun matchesAnyRegex(url: String): Boolean {
        val host = UrlUtils.parseHost(url)
        return host?.let {
            JallaRelEngineManager.instance.ignoredPatterns.parallelStream().anyMatch { regex -> regex.matches(host) }
        } ?: false
    }

    fun matchesUrl(url: String): Boolean {
        val urlPart = UrlUtils.parseFileExtension(url)
        return urlPart?.let { matchesAnyContains(it) } == true && matchesAnyRegex(url)
    }
}
