package app.view2;

import android.content.Context;

/**
 * Wrapper for {@link android.content.res.Resources} based on {@link Context}.
 * Gives easy way to get the resources.
 */
public class ContextStringResources implements StringResources {
    private Context context;

    public ContextStringResources(Context context) {
        this.context = context;
    }

    /**
     * @inheritDoc
     */
    @Override
    public String getString(int resId) {
        return context.getString(resId);
    }

    /**
     * @inheritDoc
     */
    @Override
    public String getFormattedString(int resId, Object... objects) {
        // The varargs are forwarded as format arguments of the string resource.
        return context.getString(resId, objects);
    }

    @Override
    public String getQuantityString2(int resId, int character, Object... args) {
        // character only picks the plural form. It appears in the text only if it is also passed
        // in args.
        return context.getResources().getQuantityString(resId, character, args);
    }
}
