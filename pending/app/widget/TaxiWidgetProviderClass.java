/*
 * Receiver that names TaxiWidgetProvider as the widget provider class for its StackWidgetReceiver
 * base.
 */
package app.widget;

import android.appwidget.AppWidgetProvider;

import eu.pelravex.vas.grouped.StackWidgetReceiver;
import eu.pelravex.vas.standalone.taxi.widget.TaxiWidgetProvider;

public class TaxiWidgetProviderClass extends StackWidgetReceiver {

    @Override
    protected Class<? extends AppWidgetProvider> getWidgetProviderClass() {
        return TaxiWidgetProvider.class;
    }
}
