/*
 * Refreshes home-screen widgets by handing two callbacks to BackgroundTasks.runWithFallback. The
 * first reads the session placement from MainApplication. The second builds a fallback placement
 * from DEFAULT_THEME and the app icon. Either callback then calls updateWidgets, which builds and
 * renders one RemoteViews per widget id and pushes it to AppWidgetManager. Subclasses supply the
 * layout id and the drawing, and can reuse buildStartAction to open the start window.
 */
package eu.pelravex.vas.grouped;

import app.intent.callers.ComponentIntentSetter;
import app.intent.callers.FlagIntentSetter;
import app.intent.callers.IntentModifierList;
import tasks.BackgroundTasks;
import app.widget2.WidgetLayout;
import app.widget2.WidgetPlacement;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.RemoteViews;

import com.dorrebex.android.base.interfaces.VoidAction;

import eu.pelravex.vas.appconfig.MainApplication;
import eu.pelravex.vas.core.main.MainActivityMapping;
import eu.pelravex.vas.extras.IntentWriter;

public abstract class BaseWidgetProvider extends AppWidgetProvider {
	/**
	 * Layout for the fallback placement built in the error callback of onUpdate.
	 */
	static final WidgetLayout DEFAULT_THEME = new WidgetLayout(0xff000000, 0xff000000, 0, 0, 0);

	@Override
	public void onUpdate(final Context context, final AppWidgetManager appWidgetManager, final int[] appWidgetIds) {
		VoidAction onSuccess = new VoidAction() {
			@Override
			public void execute() {
				WidgetPlacement placement = MainApplication.getInstance2().getSession();
				updateWidgets(placement, appWidgetIds, context, appWidgetManager);
			}
		};
		VoidAction onError = new VoidAction() {
			@Override
			public void execute() {
				// Stays 0 if the package lookup throws, so the fallback placement then carries no
				// icon resource.
				int icon = 0;
				try {
					icon = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).applicationInfo.icon;
				} catch (PackageManager.NameNotFoundException ignored) {
				}
				// The same icon value fills all three icon slots of the fallback placement.
				WidgetPlacement placement = new WidgetPlacement(DEFAULT_THEME, icon, icon, icon);
				updateWidgets(placement, appWidgetIds, context, appWidgetManager);
			}
		};
		BackgroundTasks.runWithFallback(context, onSuccess, onError);
	}

	private void updateWidgets(WidgetPlacement placement, int[] appWidgetIds, final Context context, final AppWidgetManager appWidgetManager) {
		for (int appWidgetId : appWidgetIds) {
			// A fresh RemoteViews per id, because renderWidget mutates the one it is given and the
			// next widget must not inherit that state.
			RemoteViews remoteViews = createRemoteViews(context);
			renderWidget(context, appWidgetManager, appWidgetId, placement, remoteViews);
			appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
		}
	}

	/**
	 * FLAG_ACTIVITY_NEW_TASK is needed because the caller starts the activity from a widget or
	 * broadcast context, not from an activity. CLEAR_TOP brings an existing start window forward
	 * and drops the screens above it.
	 */
	protected static IntentWriter buildStartAction(Context context) {
		IntentWriter navigator = new ComponentIntentSetter(context, MainActivityMapping.MainScreen.START_WINDOW.getActivityClass());
		IntentWriter flagManipulator = new FlagIntentSetter(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		return new IntentModifierList(navigator, flagManipulator);
	}

	protected abstract int getLayoutId();

	protected RemoteViews createRemoteViews(Context context) {
		return new RemoteViews(context.getPackageName(), getLayoutId());
	}

	/**
	 * Called once per widget id during onUpdate. It must write everything the widget shows into
	 * remoteViews, since that object is then pushed as the full widget state.
	 */
	protected abstract void renderWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId, WidgetPlacement placement, RemoteViews remoteViews);
}
