/*
 * Yields a HighApi by calling create() on the helper's configuration.
 */
package app.text8

internal class ApiClientProvider(
    private val helper: LazyCardHelper
) : Function0<HighApi> {

    /**
     * Each call asks LazyCardHelper.getConfig for the helper's configuration again and returns
     * whatever its create() gives, so nothing is cached here.
     */
    override fun invoke(): HighApi = LazyCardHelper.getConfig(helper).create()
}
