/*
 * Factory function that ignores both of its arguments and returns a new McFailureCodeResolver on
 * every call; the companion keeps one shared factory instance.
 */
package app.text8

import pl.tallatia.sdk.mdes.mc.facade.model.mcfailures.McFailureCodeResolver

private class McFailureFactory() : Function2<Settings2, ArgsHolder, McFailureCodeResolver> {
    override fun invoke(settings: Settings2, args: ArgsHolder): McFailureCodeResolver {
        return McFailureCodeResolver()
    }

    companion object {
        val instance: McFailureFactory = McFailureFactory()
    }
}
