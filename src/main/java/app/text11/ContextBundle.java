/*
 * Pairs an Android Context with a ReflectionInfo, both set at construction and kept in private
 * final fields.
 */
package app.text11;

import android.content.Context;
import app.reflect.info.ReflectionInfo;

public final class ContextBundle
{
    private final Context context;
    
    private final ReflectionInfo settings;
    
    public ContextBundle(Context context, ReflectionInfo settings)
    {
        this.context = context;
        this.settings = settings;
    }
}
