/*
 * Writes a BarChartView's injected stringLoader field directly; the view reads that field when it
 * creates its bar adapter.
 */
package components.barchart

import injection.InstanceInjector
import app.resources5.LocalizedStrings

/**
 * Injects the dependencies of [BarChartView].
 */
class BarChartMembersInjector : InstanceInjector<BarChartView> {

    companion object {

        @JvmStatic
        fun injectStringLoader(instance: BarChartView, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }
    }
}
