/*
 * Builds WidgetConfig values in three steps: of() fixes the style, the setters record the name and
 * orientation, and build() replaces each unset field with a default before passing everything to
 * WidgetConfigImpl. The defaults are written back into the builder's own fields, so a second
 * build() reuses them instead of recomputing them.
 */
package app.widget2;

import kotlin.jvm.functions.Function1;

import android.content.Context;

import app.android.resource.LayoutIds2;
import app.vas.style.VasComposeStyles;
import eu.pelravex.vas.impl.ScreenComponents;
import eu.pelravex.vas.mcommerceapi.ui.SupportedScreenOrientation;
import eu.pelravex.vas.mcommerceapi.ui.WidgetType;

import java.util.ArrayList;
import java.util.List;

public final class WidgetConfigBuilder
{
    private DialogFactory dialogFactory;
    /**
     * Fixed when the builder is created through of(), so every config built from this builder
     * shares it.
     */
    private final VasComposeStyles size;
    private String name;
    private SupportedScreenOrientation orientation;
    private PresenterFactory presenterFactory;
    private int columnCount;
    private BlikLimitsUiState extras;
    private Function1<Context, Context> contextMapper;
    private String widgetId;
    private Function1<Void, Void> refreshAction;
    private Function1<Void, String> titleProvider;
    /**
     * Starts empty, and build() also replaces a null list with a fresh one.
     */
    private List<WidgetType> widgetTypes = new ArrayList<>();

    /**
     * Default refresh action, which does nothing and returns null.
     */
    private static Void ignoreVoid(Void v)
    {
        return null;
    }

    /**
     * Default context mapper, which hands back the same context unchanged.
     */
    private static Context identity(Context context)
    {
        return context;
    }

    /**
     * Private, so of() is the only way to obtain a builder.
     */
    private WidgetConfigBuilder(final VasComposeStyles size)
    {
        this.size = size;
    }

    /**
     * Default title provider, which yields a null title.
     */
    private static String noTitle(Void v)
    {
        return null;
    }

    public static WidgetConfigBuilder of(final VasComposeStyles size)
    {
        return new WidgetConfigBuilder(size);
    }

    /**
     * A columnCount of zero counts as unset and becomes LayoutIds2.defaultColumnCount. The name
     * and widgetId fields get no default and can reach the config as null. The widgetTypes list is
     * passed by reference, not copied.
     */
    public WidgetConfig build()
    {
        if (orientation == null)
            orientation = SupportedScreenOrientation.SCREEN_ORIENTATION_UNSPECIFIED;
        if (dialogFactory == null)
            dialogFactory = AlertDialogBuilder::new;
        if (presenterFactory == null)
            presenterFactory = ScreenComponents::createRoot;
        if (columnCount == 0)
            columnCount = LayoutIds2.defaultColumnCount;
        if (extras == null)
            extras = new SharedDataInterface();
        if(contextMapper == null)
            contextMapper = WidgetConfigBuilder::identity;
        if(refreshAction == null)
            refreshAction = WidgetConfigBuilder::ignoreVoid;
        if(titleProvider == null)
            titleProvider = WidgetConfigBuilder::noTitle;
        if (widgetTypes == null)
            widgetTypes = new ArrayList<>();

        // The argument order must match WidgetConfigImpl's constructor exactly. Several parameters
        // share a type (two Strings and three Function1 values), so a swap between them would
        // still compile.
        return new WidgetConfigImpl(dialogFactory, orientation, presenterFactory, columnCount, extras,
                name, contextMapper, widgetId, refreshAction, titleProvider, size, widgetTypes);
    }

    /**
     * Chainable, and a null name is stored as is.
     */
    public WidgetConfigBuilder setName(final String name)
    {
        this.name = name;
        return this;
    }

    /**
     * A null orientation set here is replaced by SCREEN_ORIENTATION_UNSPECIFIED in build().
     */
    public WidgetConfigBuilder setOrientation(final SupportedScreenOrientation orientation)
    {
        this.orientation = orientation;
        return this;
    }
}
