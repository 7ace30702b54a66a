/*
 * Offers a static hook that sets the LocalizedStrings used by a OneBarLinearGraphView by assigning
 * it straight to the view's stringLoader property.
 */
package components.barchart

import annotations.MethodMarker
import app.resources5.LocalizedStrings
import com.calnono.one.components.view.chart.OneBarLinearGraphView
import injection2.Marker2 as MarkerInjector

class OneBarLinearGraphViewInjector : MarkerInjector<OneBarLinearGraphView>{
    companion object{

        @JvmStatic
        @MethodMarker
        fun injectStringLoader(instance: OneBarLinearGraphView, stringLoader: LocalizedStrings){
            instance.stringLoader = stringLoader
        }
    }
}
