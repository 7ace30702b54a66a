/*
 * Feeds a stack-style app widget with suggested items read from LocalStorage. Each factory
 * converts the stored SuggestedItem into CategoryLink rows through a converter chain keyed by the
 * subclass's source id. It then broadcasts the row count under an action built from that id, which
 * listeners registered through createIntentFilter receive. getViewAt binds each DescribedCategory
 * row to a title, a description, theme colours and a click fill-in intent, and gives positions
 * outside the list a blank placeholder row.
 */
package eu.pelravex.vas.grouped;

import app.appwidget.AppWidgets;
import app.broadcast.LocalBroadcaster;
import app.collections3.CollectionFunctions;
import app.collections3.Lists;
import app.collect.Converter;
import app.operations.LocalStorage;
import app.res.DrawableIds;
import app.res.StringIds;
import text.EditableTexts;
import app.widget2.WidgetLayout;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import eu.pelravex.vas.action2.ActionSource;
import eu.pelravex.vas.action2.DoNothingAction;
import eu.pelravex.vas.action2.EventGetters;
import eu.pelravex.vas.action2.ParcelableTarget;
import eu.pelravex.vas.category.ActionLink;
import eu.pelravex.vas.category.CategoryData;
import eu.pelravex.vas.category.CategoryLink;
import eu.pelravex.vas.category.DescribedCategory;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.appconfig.MainApplication;
import eu.pelravex.vas.suggested2.ProductFilters;
import eu.pelravex.vas.query.ResultMapper;
import eu.pelravex.vas.suggested.SuggestedItem;
import eu.pelravex.vas.util.Logger2;
import eu.pelravex.vas.util.ViewUtils;

import java.util.Collections;
import java.util.List;

public abstract class SuggestedStackWidgetService extends RemoteViewsService {

    /**
     * Serves both as the extra key for the count and as the prefix of the broadcast action built
     * in buildItemsCountAction.
     */
    private static final String ITEMS_COUNT = "SuggestedStackWidgetService.ITEMS_COUNT";

    /**
     * Reads the count put by onDataSetChanged; an intent without the extra yields 0.
     */
    public static int getItemsCount(Intent intent) {
        return intent.getIntExtra(ITEMS_COUNT, 0);
    }

    /**
     * Matches broadcasts for one source key only, because the action embeds that key.
     */
    protected static IntentFilter createIntentFilter(String sourceKey) {
        return new IntentFilter(buildItemsCountAction(sourceKey));
    }

    /**
     * Plain concatenation with no separator: for source key "abc" the action is
     * "SuggestedStackWidgetService.ITEMS_COUNTabc". The sender and the filter must use the same
     * key.
     */
    public static String buildItemsCountAction(String sourceKey) {
        return ITEMS_COUNT + sourceKey;
    }

    /**
     * Passed to each factory as its source key; it selects the product filter in the converter
     * chain and the broadcast action.
     */
    protected abstract String getSourceId();

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        ItemsFactory itemsFactory = new ItemsFactory(getApplicationContext(), getSourceId(), AppWidgets.getWidgetId(intent));
        // Loads data before returning, so the first getCount already sees the stored items and the
        // count broadcast goes out at once.
        itemsFactory.onDataSetChanged();
        return itemsFactory;
    }

    private static class ItemsFactory implements RemoteViewsFactory {
        private final Context context;
        /**
         * Starts empty so getCount and getViewAt work before any load succeeds.
         */
        private List<CategoryLink> items = Collections.emptyList();
        /**
         * Put into every count broadcast so receivers can tell which widget instance reported.
         */
        private int appWidgetId;
        private String sourceKey;
        private Converter<? super SuggestedItem, List<CategoryLink>> converter;

        ItemsFactory(Context context, String sourceKey, int appWidgetId) {
            this.context = context;
            this.sourceKey = sourceKey;
            this.appWidgetId = appWidgetId;
            // The chain maps the stored item through ResultMapper.toResult, filters it with
            // ProductFilters.mapItems for this source key and takes the collection data. The whole
            // chain is wrapped by Functions.fallbackTo, with an empty-list constant as the
            // fallback.
            converter = Functions.fallbackTo(Functions.wrap(ResultMapper.toResult()).then(ProductFilters.mapItems(sourceKey)).then(CollectionFunctions.collectionData()), CollectionFunctions.constantEmptyList());
        }

        @Override
        public void onCreate() {
        }

        /**
         * Reloads items and always ends by broadcasting the current size, even after a failure. A
         * missing application instance empties the list. A missing stored item, an item without a
         * result, or a caught exception leaves the previous list in place, so the broadcast then
         * reports the old count.
         */
        @Override
        public void onDataSetChanged() {
            try {
                if (MainApplication.getInstance2() != null) {
                    SuggestedItem item = LocalStorage.getInstance().get("main_suggested_items", SuggestedItem.class);
                    if (item != null && item.hasResult()) {
                        items = converter.convert(item);
                    }
                } else {
                    items = Collections.emptyList();
                }
            } catch (Exception e) {
                Logger2.logVasError("StackWidgetService onDataSetChanged: ", e);
            }

            // The action embeds sourceKey, so only filters created by createIntentFilter with the
            // same key match this broadcast.
            Intent intent = new Intent(buildItemsCountAction(sourceKey));
            intent.putExtra(ITEMS_COUNT, items.size());
            AppWidgets.putWidgetId(appWidgetId, intent);

            LocalBroadcaster.getInstance(context).send(intent);
        }

        @Override
        public void onDestroy() {
            items.clear();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public RemoteViews getViewAt(int position) {
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), DrawableIds.widgetItemLayout);
            CategoryLink item;
            // If position is out of range, for example when items was replaced after the host read
            // getCount, a blank ActionLink stands in. It has a single-space name and a
            // DoNothingAction, so a row is still returned.
            if (Lists.isValidIndex(position, items)) {
                item = items.get(position);
            } else {
                item = new ActionLink(new DescribedCategory(" ", null, null, null, Collections.emptyMap(), "", ""), new DoNothingAction());
            }

            CategoryData categoryData = item.getCategoryData();
            // Only DescribedCategory data is bound; any other category data leaves the inflated
            // layout unfilled.
            if (categoryData instanceof DescribedCategory) {
                WidgetLayout theme;
                // Without an application instance there is no session to read colours from, so
                // WidgetLayouts.DEFAULT is used instead.
                if (MainApplication.getInstance2() != null) {
                    theme = MainApplication.getInstance2().getSession().getWidgetLayout();
                } else {
                    theme = WidgetLayouts.DEFAULT;
                }
                DescribedCategory category = (DescribedCategory) categoryData;
                // Casts the item to ActionSource, reads its status through
                // EventGetters.statusGetter, and casts the result to ParcelableTarget; a result of
                // another type makes that final cast throw.
                ParcelableTarget target = (ParcelableTarget) Functions.wrap(Functions.castTo(ActionSource.class)).then(EventGetters.statusGetter()).convert(item);
                Intent intent = SuggestedItemIntents.create(category, target, position);
                // The fill-in intent carries the category, the target and the position, and it is
                // merged into the collection's click template when this row is tapped.
                remoteViews.setOnClickFillInIntent(StringIds.widgetItem, intent);
                remoteViews.setTextViewText(StringIds.widgetItemTitle, category.getName());
                remoteViews.setTextColor(StringIds.widgetItemTitle, theme.getTitle());
                remoteViews.setTextViewText(StringIds.widgetItemDescription, category.getDescription());
                // Hides the description view when the description is empty, so such rows show only
                // the title.
                remoteViews.setViewVisibility(StringIds.widgetItemDescription, ViewUtils.toVisibility(EditableTexts.isNotEmpty(category.getDescription())));
                remoteViews.setTextColor(StringIds.widgetItemDescription, theme.getSubtitle());
            }

            return remoteViews;
        }

        /**
         * Returning null makes the host use its default loading view.
         */
        @Override
        public RemoteViews getLoadingView() {
            return null;
        }

        /**
         * One type suffices because every row, the placeholder included, uses widgetItemLayout.
         */
        @Override
        public int getViewTypeCount() {
            return 1;
        }

        /**
         * Ids are plain positions and hasStableIds is false, so an id does not identify the same
         * item across reloads.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }
    }
}
