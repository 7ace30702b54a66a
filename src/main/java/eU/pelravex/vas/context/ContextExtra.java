/*
 * Carries an AppContext as a parcelable extra under one fixed key. The constructor and both static
 * readers use that same key, so changing it in only one place breaks reading.
 */
package eu.pelravex.vas.context;

import android.content.Intent;
import android.os.Bundle;

import eu.pelravex.vas.extras.ParcelableExtra;

public class ContextExtra extends ParcelableExtra<AppContext>
{

    public ContextExtra(AppContext value)
    {
        super(value, "CONTEXT_ID");
    }

    public static AppContext fromIntent(Intent intent)
    {
        return (AppContext) ParcelableExtra.getParcelableExtra(intent, "CONTEXT_ID");
    }

    public static AppContext fromBundle(Bundle bundle)
    {
        return (AppContext) ParcelableExtra.getParcelable(bundle, "CONTEXT_ID");
    }
}
