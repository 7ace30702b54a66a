/*
 * Describes how a widget is set up: callbacks that map the context, supply a title and refresh,
 * plus its style, orientation, presenter creation, grid column count, extras and identifiers.
 * Dialog creation is inherited from DialogFactory, and WidgetConfigBuilder.build returns one of
 * these with unset values already filled with defaults.
 */
package app.widget2;

import kotlin.jvm.functions.Function1;

import android.content.Context;

import app.vas.style.VasComposeStyles;
import eu.pelravex.vas.mcommerceapi.ui.SupportedScreenOrientation;
import eu.pelravex.vas.mcommerceapi.ui.WidgetType;

import java.util.List;

public interface WidgetConfig extends DialogFactory {

    Function1<Context, Context> getContextMapper();

    Function1<Void, String> getTitleProvider();

    Function1<Void, Void> getRefreshAction();

    VasComposeStyles getSize();

    SupportedScreenOrientation getOrientation();

    PresenterFactory getPresenterFactory();

    String getName();

    List<WidgetType> getWidgetTypes();

    int getColumnCount();

    BlikLimitsUiState getExtras();

    String getWidgetId();
}
