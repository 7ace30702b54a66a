/*
 * Plain holder behind WidgetConfig: the constructor stores each value as given, the getters return
 * them, and createDialog forwards to the stored DialogFactory. It applies no defaults or checks of
 * its own, so any null a direct caller passes comes back out of the getters unchanged.
 * WidgetConfigBuilder.build is the path that fills defaults first.
 */
package app.widget2;

import kotlin.jvm.functions.Function1;

import android.content.Context;

import app.vas.style.VasComposeStyles;
import eu.pelravex.vas.mcommerceapi.ui.SupportedScreenOrientation;
import eu.pelravex.vas.mcommerceapi.ui.WidgetType;

import java.util.List;

public class WidgetConfigImpl implements WidgetConfig {
    private DialogFactory dialogFactory;
    private SupportedScreenOrientation orientation;
    private PresenterFactory presenterFactory;
    private int columnCount;
    private BlikLimitsUiState extras;
    private String name;
    private Function1<Context, Context> contextMapper;
    private String widgetId;
    private Function1<Void, Void> refreshAction;
    private Function1<Void, String> titleProvider;
    private VasComposeStyles size;
    private List<WidgetType> widgetTypes;

    /**
     * Values are stored by reference, so the widgetTypes list and the function objects stay shared
     * with whoever passed them in.
     */
    public WidgetConfigImpl(DialogFactory dialogFactory, SupportedScreenOrientation orientation, PresenterFactory presenterFactory, int columnCount,
                            BlikLimitsUiState extras, String name, Function1<Context, Context> contextMapper, String widgetId,
                            Function1<Void, Void> refreshAction, Function1<Void, String> titleProvider, VasComposeStyles size, List<WidgetType> widgetTypes) {
        this.dialogFactory = dialogFactory;
        this.orientation = orientation;
        this.presenterFactory = presenterFactory;
        this.columnCount = columnCount;
        this.extras = extras;
        this.name = name;
        this.contextMapper = contextMapper;
        this.widgetId = widgetId;
        this.refreshAction = refreshAction;
        this.titleProvider = titleProvider;
        this.size = size;
        this.widgetTypes = widgetTypes;
    }

    @Override
    public Function1<Context, Context> getContextMapper() {
        return contextMapper;
    }

    @Override
    public Function1<Void, String> getTitleProvider() {
        return titleProvider;
    }

    /**
     * Asks the factory for a new DialogBuilder on each call. With the builder's default factory,
     * that is a fresh AlertDialogBuilder wrapping the given context.
     */
    @Override
    public DialogBuilder createDialog(Context context) {
        return dialogFactory.createDialog(context);
    }

    @Override
    public Function1<Void, Void> getRefreshAction() {
        return refreshAction;
    }

    @Override
    public VasComposeStyles getSize() {
        return size;
    }

    @Override
    public SupportedScreenOrientation getOrientation() {
        return orientation;
    }

    @Override
    public PresenterFactory getPresenterFactory() {
        return presenterFactory;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public List<WidgetType> getWidgetTypes() {
        // Returns the stored list itself, so a caller that modifies it changes what later callers
        // see.
        return widgetTypes;
    }

    @Override
    public int getColumnCount() {
        // On the builder path this is never zero, because build() replaces zero with the default
        // count.
        return columnCount;
    }

    @Override
    public BlikLimitsUiState getExtras() {
        // Returns the stored object, which on the builder path defaults to a new
        // SharedDataInterface.
        return extras;
    }

    @Override
    public String getWidgetId() {
        // Can be null, since the builder supplies no default for it.
        return widgetId;
    }
}
