/*
 * Persists LocalItem objects in the Items table and serves them to the sync layer. Every write
 * goes through replace, which deletes any row with the item's id before inserting a fresh one, so
 * a row is never updated in place. Dates are stored as SQL date strings, the app context and
 * properties as JSON, and flags as integers. Reads map cursor columns back by position, and
 * several public entry points call ensureOpen before touching the database.
 */
package eu.pelravex.vas.impl.localitems;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.google.gson.reflect.TypeToken;

import app.db.ViewModelDatabaseAccessorImpl;
import app.db.DatabaseOpenHelper;
import app.db.SqlBuilder;
import app.json.JsonSupport;

import eu.pelravex.vas.context.SimpleContext;
import eu.pelravex.vas.localitems.LocalProductsDbHelper;
import eu.pelravex.vas.matchers.JsonUtils;
import eu.pelravex.vas.matchers.StringConverter;
import eu.pelravex.vas.property.SimpleProperty;
import eu.pelravex.vas.sync.SyncItem;
import eu.pelravex.vas.sync.SyncStorage;

import storage2.CursorIterator;
import storage.SqlDates;
import com.dorrebex.android.toolkit.date.DateAndTimeUtilsKt;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;

public class LocalItemsStorage extends ViewModelDatabaseAccessorImpl implements SyncStorage<LocalItem> {
    public LocalItemsStorage(Context context) {
        super(context.getApplicationContext());
    }

    private List<LocalItem> queryAllActive() {
        return readItems(queryWhere("Items", null, buildActiveSelection(), getColumns()));
    }

    private static String[] getColumns() {
        // Returns selection arguments, not column names: a single formatted current time that
        // fills the one placeholder in the active selection.
        return new String[]{formatDate(DateAndTimeUtilsKt.currentTime())};
    }

    // Items not removed and still visible at the current time
    private static String buildActiveSelection() {
        // A NULL visibleTo counts as visible forever, and datetime() compares both sides as SQL
        // date strings.
        return SqlBuilder.andClause("removed=0", SqlBuilder.parenthesize(SqlBuilder.orClause("datetime(visibleTo) > datetime(?)", "visibleTo is NULL")));
    }

    private Cursor queryByTag(String tag) {
        // The tag filter is joined with the active selection, so only non-removed, still-visible
        // rows matching the tag come back; the single argument binds the time placeholder.
        return queryWhere("Items", null, SqlBuilder.andClause(SqlBuilder.parenthesize("tags" + SqlBuilder.likeClause("tags", tag)), buildActiveSelection()), getColumns());
    }

    private List<LocalItem> queryAll() {
        // No selection and no arguments, so getAll also sees removed and expired rows.
        return readItems(queryWhere("Items", null, null, null));
    }

    private static String getIdSelection() {
        return SqlBuilder.equalsPlaceholder("id");
    }

    private static StringConverter getSerializer() {
        return JsonSupport.getConverter();
    }

    private void insertItem(LocalItem item) {
        // Fourteen values, one per column, which readItem reads back by position.
        ContentValues values = new ContentValues(14);
        values.put("id", Long.valueOf(item.getId()));
        values.put("name", item.getName());
        values.put("tags", item.getTitle());
        values.put("embAppContext", getSerializer().serialize(item.getAppContext()));
        values.put("validFrom", formatDate(item.getValidFrom()));
        values.put("validTo", formatDate(item.getCalendar()));
        values.put("visibleTo", formatDate(item.getEventDate()));
        values.put("nextSyncTime", formatDate(item.getNextSyncTime()));
        values.put("staticImage", item.getLabel4());
        values.put("properties", getSerializer().serialize(item.getProperties()));
        values.put("timestamp", formatDate(item.getTimestamp()));
        values.put("removed", Integer.valueOf(ViewModelDatabaseAccessorImpl.toInt(item.isRemoved())));
        values.put("orderId", Long.valueOf(item.getNumericId()));
        values.put("refreshRequired", Integer.valueOf(ViewModelDatabaseAccessorImpl.toInt(item.isRefreshRequired())));
        insertValues(values, "Items");
    }

    private static LocalItem readFirstItem(Cursor cursor) {
        if (cursor.moveToFirst()) {
            return readItem(cursor);
        }
        return null;
    }

    private static LocalItem readItem(Cursor cursor) {
        // Columns are read by position: 0 id, 1 name, 2 tags, 3 context, 4 to 7 validFrom,
        // validTo, visibleTo and nextSyncTime, 8 staticImage, 9 properties, 10 timestamp, 11
        // removed, 12 orderId and 13 refreshRequired. The table's column order must match, or
        // values land in the wrong fields.
        return new LocalItem(cursor.getLong(0), parseDate(cursor.getString(10)), cursor.getString(1), cursor.getString(2), JsonUtils.fromJson(getSerializer(), SimpleContext.class, cursor.getString(3)), parseDate(cursor.getString(4)), parseDate(cursor.getString(5)), parseDate(cursor.getString(6)), parseDate(cursor.getString(7)), cursor.getString(8), (List) JsonUtils.fromJsonType(getSerializer(), new TypeToken<List<SimpleProperty<?>>>() {
        }.getType(), cursor.getString(9)), ViewModelDatabaseAccessorImpl.toBoolean(cursor.getInt(11)), cursor.getLong(12), ViewModelDatabaseAccessorImpl.toBoolean(cursor.getInt(13)));
    }

    private static void addItemFrom(List<LocalItem> list, Cursor cursor) {
        list.add(readItem(cursor));
    }

    private static List<LocalItem> readItems(Cursor items) {
        // Sized to the cursor's row count, and every row is converted through readItem.
        List<LocalItem> list = new ArrayList<>(items.getCount());
        new CursorIterator(items).forEach(x -> addItemFrom(list, x));
        return list;
    }

    private static List<SyncItem<LocalItem>> wrapAll(Collection<LocalItem> items) {
        List<SyncItem<LocalItem>> wrapped = new ArrayList<>(items.size());
        for (LocalItem item : items) {
            wrapped.add(new LocalItemWrapper(item));
        }
        return wrapped;
    }

    public static void register(Context context) {
        ViewModelDatabaseAccessorImpl.executeAsync(new LocalItemsStorage(context));
    }

    @Override
    protected DatabaseOpenHelper createOpenHelper(Context context) {
        return new LocalProductsDbHelper(context);
    }

    public List<LocalItem> getActiveItems() {
        ensureOpen();
        return queryAllActive();
    }

    private static String formatDate(Calendar calendar) {
        return SqlDates.format(calendar);
    }

    private static Calendar parseDate(String value) {
        return SqlDates.parse(value);
    }

    public LocalItem findById(long id) {
        // Returns null when no row has this id; unlike getActiveItems or findByTag, it does not
        // call ensureOpen itself.
        return readFirstItem(queryWhereArg("Items", null, getIdSelection(), id));
    }

    public List<LocalItem> findByTag(String tag) {
        ensureOpen();
        return readItems(queryByTag(tag));
    }

    public LocalItem findByOrderId(long orderId) {
        // Returns the first row with this order id, or null when there is none.
        return readFirstItem(queryWhere("Items", null, "orderId = ?", new String[]{String.valueOf(orderId)}));
    }

    public void replace(LocalItem item) {
        // Delete then insert, so adding an item whose id already exists replaces the row instead
        // of duplicating it.
        remove(item.getId());
        insertItem(item);
    }

    // Reads the item, marks it as removed and deletes its row
    @Override
    public LocalItem get(long id) {
        ensureOpen();
        LocalItem item = findById(id);
        if (item != null) {
            item.markRemoved();
            // The returned object keeps its data with removed set to true, while the row itself is
            // gone.
            remove(id);
        }
        return item;
    }

    @Override
    public void update(LocalItem item) {
        get(item.getId());
        // Because get has already deleted the stored row, update becomes a delete followed by an
        // insert of the new item, and the replace inside add deletes by id once more.
        add(item);
    }

    @Override
    public void add(LocalItem item) {
        ensureOpen();
        replace(item);
    }

    @Override
    public List<SyncItem<LocalItem>> getAll() {
        ensureOpen();
        return wrapAll(queryAll());
    }

    public void remove(long id) {
        removeRow(id);
    }

    private void removeRow(long id) {
        deleteWhereArg("Items", getIdSelection(), id);
    }
}
