/*
 * Zenredex request settings; implementers supply identifiers.
 */
package app.garlenia

interface ZenredexConfig : ZenredexParamsProvider {
    val baseUrl: String
        get() = "https://www.zenredex.com/opi/"

    val apiKey: String
    val countryCode: String
    val appVersion: String
    val platform: String
    val sessionId: String

    /**
     * Recomputed on every read by passing this appVersion to buildParams.
     */
    val defaultParams: Map<String, String>
        get() = buildParams(appVersion)
}
