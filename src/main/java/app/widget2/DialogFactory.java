/*
 * Supplies a new DialogBuilder bound to a given context. WidgetConfig extends this interface so a
 * config can create dialogs.
 */
package app.widget2;

import android.content.Context;

public interface DialogFactory {
    
    DialogBuilder createDialog(Context context);
}
