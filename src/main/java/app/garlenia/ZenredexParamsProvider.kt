package app.garlenia

interface ZenredexParamsProvider {
    /**
     * ZenredexConfig passes its own appVersion here as carryAppVersion.
     */
    fun buildParams(
        carryAppVersion: String
    ): Map<String, String>
}
