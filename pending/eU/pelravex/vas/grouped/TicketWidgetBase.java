/*
 * Runs a stack-style widget of suggested items. bindViews attaches a RemoteViewsService adapter
 * and wires the next, previous and item clicks as broadcasts back to the same provider class, and
 * onReceive turns those broadcasts into stack flips or item launches. On an item click the
 * parcelled target is read from the intent. If that target needs an embedded app context that is
 * not yet initialized, a loading view is shown while EmbAppFlows loads it. After success or
 * failure the details screen opens and the content view comes back. Adding, deleting and selecting
 * are reported to Tracker.
 */
package eu.pelravex.vas.grouped;

import analytics.Tracker;
import commonres.CommonIds;
import app.intent.callers.IntentModifierList;
import platform.Sdk;
import res.Ids;
import tasks.BackgroundTasks;
import app.widget2.WidgetLayout;
import app.widget2.WidgetPlacement;
import widgetutil.WidgetUtils;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import eu.pelravex.vas.action2.DynamicActionIntentManipulator;
import eu.pelravex.vas.action2.NoOpExecutor;
import eu.pelravex.vas.action2.ParcelableTarget;
import eu.pelravex.vas.embapp2.AppContextCreator;
import eu.pelravex.vas.embapp2.EmbAppContext;
import eu.pelravex.vas.embapp2.EmbAppFlows;
import eu.pelravex.vas.alarm.PendingIntentFlags;
import eu.pelravex.vas.context.AppContext;
import eu.pelravex.vas.context.ContextManager;
import eu.pelravex.vas.context.ContextUtils;
import eu.pelravex.vas.context.ParamSource;
import eu.pelravex.vas.appconfig.MainApplication;
import eu.pelravex.vas.impl.VasContext;
import eu.pelravex.vas.extras.IntentWriter;
import eu.pelravex.vas.standalone.widget.WidgetWakeupJob;
import eu.pelravex.vas.analytics.Event;
import eu.pelravex.vas.analytics.EventHit;
import eu.pelravex.vas.analytics.SimpleCustomMetric;
import eu.pelravex.vas.util.ViewUtils;

public abstract class TicketWidgetBase extends BaseWidgetProvider {
	/**
	 * Rebinds with the real item count carried by the count broadcast, so the navigation arrows
	 * can appear once that count is above 1.
	 */
	private void refreshWidget(Context context, Intent intent) {
		RemoteViews remoteViews = createRemoteViews(context);
		int appWidgetId = WidgetUtils.getWidgetId(intent);
		bindViews(context, appWidgetId, MainApplication.getInstance2().getSession(), remoteViews, SuggestedStackWidgetService.getItemsCount(intent));
		AppWidgetManager manager = AppWidgetManager.getInstance(context);
		manager.updateAppWidget(appWidgetId, remoteViews);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// Next and previous only flip the stack on a fresh RemoteViews. updateWidget then sends
		// that partial change for the widget id carried in the intent.
		if (actionName("NEXT_ACTION").equals(action)) {
			RemoteViews remoteViews = createRemoteViews(context);
			remoteViews.showNext(Ids.widget_stack);
			updateWidget(context, intent, remoteViews);
		} else if (actionName("PREVIOUS_ACTION").equals(action)) {
			RemoteViews remoteViews = createRemoteViews(context);
			remoteViews.showPrevious(Ids.widget_stack);
			updateWidget(context, intent, remoteViews);
		} else if (actionName("ITEM_ACTION").equals(action)) {
			handleItemClick(context, intent);
		} else if (SuggestedStackWidgetService.buildItemsCountAction(getWidgetKey()).equals(action)) {
			BackgroundTasks.runAsync(context, () -> refreshWidget(context, intent));
		} else {
			// Everything else, including the standard widget update broadcasts, goes to
			// AppWidgetProvider, which dispatches to onUpdate, onDeleted and onEnabled.
			super.onReceive(context, intent);
		}
	}

	@Override
	protected void renderWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId, WidgetPlacement placement, RemoteViews remoteViews) {
		// The first render passes a count of 0, which hides the navigation until refreshWidget
		// supplies the count.
		bindViews(context, appWidgetId, placement, remoteViews, 0);
	}

	private void bindViews(Context context, int appWidgetId, WidgetPlacement placement, RemoteViews remoteViews, int itemsCount) {
		WidgetLayout layout = placement.getLayout();
		Intent intent = new Intent(context, getServiceClass());
		WidgetUtils.putWidgetId(appWidgetId, intent);
		// unique data keeps the adapter intents of different widgets apart
		intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
		remoteViews.setRemoteAdapter(
				Ids.widget_stack, intent);
		// The empty view shows when the adapter has no items; its text uses the layout's title
		// colour.
		remoteViews.setEmptyView(Ids.widget_stack, Ids.widget_empty);
		remoteViews.setTextColor(Ids.widget_empty, layout.getTitle());
		Intent itemsIntent = createIntent(context);
		itemsIntent.setAction(actionName("ITEM_ACTION"));
		WidgetUtils.putWidgetId(appWidgetId, itemsIntent);
		// The widget id is the request code. All three broadcasts here share that code and
		// component, so their differing actions are what keep the PendingIntents distinct.
		PendingIntent itemPendingIntent = createBroadcast(context, itemsIntent, appWidgetId);
		remoteViews.setOnClickPendingIntent(Ids.widget_empty, itemPendingIntent);
		// The same PendingIntent serves as the click on the empty view and as the template that
		// stack item clicks fill in.
		remoteViews.setPendingIntentTemplate(Ids.widget_stack, itemPendingIntent);
		Intent nextIntent = createIntent(context);
		nextIntent.setAction(actionName("NEXT_ACTION"));
		WidgetUtils.putWidgetId(appWidgetId, nextIntent);
		PendingIntent nextPendingIntent = createBroadcast(context, nextIntent, appWidgetId);
		remoteViews.setOnClickPendingIntent(Ids.widget_next, nextPendingIntent);
		Intent previousIntent = createIntent(context);
		previousIntent.setAction(actionName("PREVIOUS_ACTION"));
		WidgetUtils.putWidgetId(appWidgetId, previousIntent);
		PendingIntent previousPendingIntent = createBroadcast(context, previousIntent, appWidgetId);
		remoteViews.setOnClickPendingIntent(Ids.widget_previous, previousPendingIntent);
		// getWidth and getHeight supply the drawable resources for the previous and next buttons.
		remoteViews.setImageViewResource(Ids.widget_previous, layout.getWidth());
		remoteViews.setImageViewResource(Ids.widget_next, layout.getHeight());
		setLogoIcon(remoteViews, layout);
		remoteViews.setImageViewResource(Ids.widget_image, getImageResource(placement));
		// Navigation shows only when there are at least two items: a count of 1 hides it, a count
		// of 2 shows it.
		remoteViews.setViewVisibility(Ids.widget_navigation, ViewUtils.toVisibility(itemsCount > 1));
	}

	private static void setLogoIcon(RemoteViews remoteViews, WidgetLayout layout) {
		// The order value is the logo tint, and 0 means reset the tint instead of setting one.
		int color = layout.getOrder();
		if (color == 0) {
			WidgetUtils.resetColor(remoteViews, Ids.widget_logo, -1);
		} else {
			WidgetUtils.setColor(remoteViews, Ids.widget_logo, color);
		}
	}

	protected abstract int getImageResource(WidgetPlacement placement);

	protected abstract Class<? extends RemoteViewsService> getServiceClass();

	@Override
	public void onDeleted(Context context, int[] appWidgetIds) {
		super.onDeleted(context, appWidgetIds);
		BackgroundTasks.runAsync(context, this::trackDelete);
	}

	@Override
	public void onEnabled(Context context) {
		super.onEnabled(context);
		// onEnabled fires when the first widget of this provider is placed, so the wakeup job is
		// scheduled then.
		WidgetWakeupJob.scheduleJob();
		BackgroundTasks.runAsync(context, this::trackAdd);
	}

	/**
	 * For a subclass named FooWidget, "NEXT_ACTION" becomes "FooWidgetNEXT_ACTION", so broadcasts
	 * of different subclasses never match each other.
	 */
	private String actionName(String action) {
		return actionNameFor(action, getClass());
	}

	private static String actionNameFor(String action, Class<? extends TicketWidgetBase> clazz) {
		return clazz.getSimpleName() + action;
	}

	protected abstract String getWidgetKey();

	private static void updateWidget(Context context, Intent intent, RemoteViews remoteViews) {
		int appWidgetId = WidgetUtils.getWidgetId(intent);
		AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
		// Skips the update when the id is no longer bound, such as a widget removed while its
		// broadcast was still pending.
		if (appWidgetManager.getAppWidgetInfo(appWidgetId) != null) {
			// From API 24 on, the change is sent with updateAppWidget; below that, with
			// partiallyUpdateAppWidget.
			if (Sdk.isAtLeastApi(24)) {
				appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
			} else {
				appWidgetManager.partiallyUpdateAppWidget(appWidgetId, remoteViews);
			}
		}
	}

	private void handleItemClick(Context context, Intent intent) {
		BackgroundTasks.runWithExecutor(context, () -> handleIntent(intent, context), NoOpExecutor.getInstance(), true);
	}

	private void handleIntent(Intent intent, Context context) {
		ParcelableTarget action = SuggestedItemIntents.getSuggestedItem(intent);
		if (action instanceof ParamSource) {
			ContextManager config = VasContext.getInstance().getSettings();
			AppContext appId = ContextUtils.appContextOf(((ParamSource) action).getParam());
			// A target with no app context, or one whose context is already initialized, opens at
			// once with no loading step.
			if (appId == null || config.isInitialized(appId)) {
				launchDetails(context, action, intent);
			} else {
				// Loading is shown before the load flow starts. Both the success and the error
				// callback end in updateWidgetAndOpen, so the loading view is cleared on either
				// outcome.
				showLoading(context, intent);
				AppContextCreator appContextCreator = new AppContextCreator(VasContext.getInstance().getConfig());
				EmbAppFlows.startLoadFlow(appId, (EmbAppContext embAppContext) -> handleOfferResult(appContextCreator, context, action, intent, embAppContext), (Void e) -> handleError(context, action, intent, e));
			}
		} else {
			launchDetails(context, action, intent);
		}
	}

	private void setLoadingVisibility(Context context, Intent intent, int contentVisibility, int loadingVisibility) {
		RemoteViews remoteViews = createRemoteViews(context);
		remoteViews.setViewVisibility(Ids.widget_content, contentVisibility);
		remoteViews.setViewVisibility(CommonIds.loading, loadingVisibility);
		updateWidget(context, intent, remoteViews);
	}

	private void showLoading(Context context, Intent intent) {
		setLoadingVisibility(context, intent, View.GONE, View.VISIBLE);
	}

	private void hideLoading(Context context, Intent intent) {
		setLoadingVisibility(context, intent, View.VISIBLE, View.GONE);
	}

	private void handleOfferResult(final AppContextCreator appContextCreator, final Context context, ParcelableTarget action, Intent intent, EmbAppContext embAppContext) {
		// Registering the created context means later clicks for the same app context pass the
		// isInitialized check and skip loading.
		VasContext.getInstance().getSettings().register(appContextCreator.create(embAppContext));
		updateWidgetAndOpen(context, action, intent);
	}

	/**
	 * The error is not inspected, and the details screen is still opened.
	 */
	private void handleError(Context context, ParcelableTarget action, Intent intent, Void e) {
		updateWidgetAndOpen(context, action, intent);
	}

	private void updateWidgetAndOpen(Context context, ParcelableTarget action, Intent intent) {
		launchDetails(context, action, intent);
		hideLoading(context, intent);
	}

	private void launchDetails(Context context, ParcelableTarget action, Intent sourceIntent) {
		// The selection is tracked before the activity starts.
		trackSuggestion(sourceIntent);
		Intent target = new Intent();
		IntentWriter launchAction = buildLaunchAction(context, action);
		launchAction.writeToIntent(target);
		// Starting from a broadcast context works because buildStartAction adds
		// FLAG_ACTIVITY_NEW_TASK.
		context.startActivity(target);
	}

	private Intent createIntent(Context context) {
		return new Intent(context, getClass());
	}

	private static PendingIntent createBroadcast(Context context, Intent intent, int requestId) {
		return PendingIntent.getBroadcast(context, requestId, intent, PendingIntentFlags.defaultFlags());
	}

	private static IntentWriter buildLaunchAction(Context context, ParcelableTarget action) {
		DynamicActionIntentManipulator actionIntentManipulator = new DynamicActionIntentManipulator(action);
		// The start-window writer is listed before the writer built from the target.
		IntentWriter[] writers = {BaseWidgetProvider.buildStartAction(context), actionIntentManipulator};
		return new IntentModifierList(writers);
	}

	private void trackSuggestion(Intent intent) {
		int suggestedPosition = SuggestedItemIntents.getSuggestedPosition(intent);
		boolean isProduct = SuggestedItemIntents.isSuggestedProduct(intent);
		// The event value is 1 for a product and 0 otherwise. Custom metric slot 1 holds the
		// item's position, which defaults to 0 when the extra is missing.
		Event event = new Event("valsaRex", "WidgetSelectSuggestedProduct", getEventSource(), isProduct ? 1L : 0L);
		EventHit eventHit = new EventHit(event);
		eventHit.setCustomMetric(new SimpleCustomMetric(1, suggestedPosition));
		Tracker.trackHit(eventHit);
	}

	protected abstract String getEventSource();

	private void trackAdd() {
		Tracker.trackEvent(new Event("valsaRex", "WidgetAdd", getEventSource()));
	}

	private void trackDelete() {
		Tracker.trackEvent(new Event("valsaRex", "WidgetDelete", getEventSource()));
	}
}
