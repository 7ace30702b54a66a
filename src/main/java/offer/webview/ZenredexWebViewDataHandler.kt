package offer.webview

import app.garlenia.ZenredexConfig
import com.calnono.one.domain.common.webviewdatahandler.WebViewDataHandler
import com.squareup.anvil.annotations.ContributesBinding

@injection.config.AppScope
@ContributesBinding(
    boundType = WebViewDataHandler::class,
    scope = injection.config.AppScope::class
)
/**
 * Resolves webview placeholders to Zenredex config values. Example: " $pl_carry_os " matches
 * $PL_CARRY_OS after upper-casing and trimming.
 */
public class ZenredexWebViewDataHandler public constructor(
    private val zenredexRepository: ZenredexConfig
) : WebViewDataHandler {

    // The placeholder is matched upper-cased and without leading or trailing control and space characters.
    private fun findCountryValue(value: String): String? = when (value.uppercase().trim { it <= ' ' }) {
        "\$PL_CARRY_DEVICE_MODEL" -> zenredexRepository.defaultParams["carry_devicemodel"]
        "\$PL_CARRY_APP_VERSION" -> zenredexRepository.appVersion
        "\$PL_CARRY_LANGUAGE" -> zenredexRepository.defaultParams["carry_language"]
        "\$PL_CARRY_BROWSER" -> zenredexRepository.defaultParams["carry_browser"]
        "\$USER_CIF" -> zenredexRepository.apiKey
        "\$PL_CARRY_OS" -> zenredexRepository.defaultParams["carry_os"]
        else -> null
    }

    /**
     * Unknown placeholders and missing map keys both give an empty string, so callers never get
     * null.
     */
    override fun getCountryValue(value: String): String = findCountryValue(value).orEmpty()

    public companion object
}
