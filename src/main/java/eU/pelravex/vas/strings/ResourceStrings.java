/*
 * Serves StringResources from a fixed Resources object. Plain and formatted lookups go through
 * ResourceUtils with the provider, and quantity lookups go straight to the provider's
 * PluralStrings.
 */
package eu.pelravex.vas.strings;

import app.view2.StringResources;

import android.content.Context;
import android.content.res.Resources;

import eu.pelravex.vas.util.ResourceUtils;

public class ResourceStrings implements StringResources {

    private Resources resources;

    private StringsProvider provider;

    public ResourceStrings(Context context, StringsProvider provider) {
        this(context.getResources(),provider);
    }

    @Override
    public String getString(int id) {
        return ResourceUtils.getLocalizedString(id, provider, resources);
    }

    public ResourceStrings(Resources resources, StringsProvider provider) {
        this.resources= resources;
        this.provider=provider;
    }

    @Override
    public String getFormattedString(int resourceId, Object... formatArgs) {
        return ResourceUtils.getFormattedString(resourceId, provider, resources, formatArgs);
    }

    @Override
    public String getQuantityString2(int id, int quantity, Object... formatArgs) {
        // strings() is called on every lookup instead of being kept, so whatever the provider
        // returns at call time is used.
        return provider.strings().getQuantityString(id, resources, quantity, formatArgs);
    }

}
