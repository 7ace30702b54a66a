/*
 * Abstract broadcast receiver that, on any intent it receives, calls AppWidgets.notifyDataChanged
 * for StringIds.widgetStack on the widget provider class each subclass supplies.
 */
package eu.pelravex.vas.grouped;

import app.appwidget.AppWidgets;
import app.res.StringIds;

import android.appwidget.AppWidgetProvider;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class StackWidgetReceiver extends BroadcastReceiver {

    protected abstract Class<? extends AppWidgetProvider> getWidgetProviderClass();

    @Override
    public void onReceive(Context context, Intent intent) {
        AppWidgets.notifyDataChanged(context, getWidgetProviderClass(), StringIds.widgetStack);
    }
}
