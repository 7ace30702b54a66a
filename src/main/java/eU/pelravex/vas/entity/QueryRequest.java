/*
 * Holds a batch of queries and a map of shared context values, and serves as the JSON body sent
 * for them. addListener, deliver, acceptId and subscribe each store their value in the map under a
 * fixed key and push it into every query; the matching getters read it back from the map with a
 * cast. A CompositeState built from each query's definition answers the enabled, pending, set and
 * check calls. onSerialize picks the queries to send before JSON writing, and onDeserialized
 * restores the query list from them after reading.
 */
package eu.pelravex.vas.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrebex.android.parcel.ParcelUtils;

import eu.pelravex.android.utils.collection.CollectionUtils;
import eu.pelravex.vas.context.AppContext;
import eu.pelravex.vas.context.SimpleContext;
import eu.pelravex.vas.paging.CachedResponse;
import eu.pelravex.vas.paging.ItemList;
import eu.pelravex.vas.location3.FullLocation;
import eu.pelravex.vas.location3.LocationBase;
import eu.pelravex.vas.matchers.PageInfo;
import eu.pelravex.vas.query.CompositeContract;
import eu.pelravex.vas.query.CompositeState;
import eu.pelravex.vas.query.NamedItem;
import eu.pelravex.vas.query.ParcelableState;
import eu.pelravex.vas.query.StringValidator;
import eu.pelravex.vas.model.json.Json;
import eu.pelravex.vas.auth.Rule;
import eu.pelravex.vas.auth.RuleSet;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.JsonAdapter;
import app.parcel.ParcelCreator;
import app.json.JsonExclude;
import app.json.JsonSupport;
import app.json.ListAdapter2;
import app.json.MapAdapter;
import app.json.PostDeserializable;
import app.json.PreSerializable;
import storage.MapUtils;
import storage.StorageAccess;
import storage.StorageConsumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Json
public class QueryRequest implements StorageAccess, CompositeContract, ParcelableState, RuleSet, ItemList, StringValidator, PreSerializable, PostDeserializable {

	public static final Parcelable.Creator<QueryRequest> CREATOR = new ParcelCreator<>(QueryRequest.class);

	/**
	 * Filled only by onSerialize and written to JSON as commands. It holds the queries from
	 * allQueries whose isCached is false.
	 */
	@JsonAdapter(ListAdapter2.class)
	@SerializedName("commands")
	private List<QueryBase> queriesToSend;
	/**
	 * Every query of the request. It is excluded from JSON but carried through parcels, and all
	 * lookups and context setters use it.
	 */
	@JsonExclude
	private List<QueryBase> allQueries;
	/**
	 * Context values keyed by strings such as LocCtx, PlaceCtx, EventInstanceCtx, EACtx and
	 * CurrentLocCtx, serialized as the header object.
	 */
	@JsonAdapter(MapAdapter.class)
	@SerializedName("header")
	private Map<String, Object> serializedParameters;
	@JsonExclude
	private CompositeState contextQueries;

	public QueryRequest() {
		allQueries = new ArrayList<QueryBase>(2);
		serializedParameters = new HashMap<String, Object>(0);
	}

	@Override
	public boolean isEnabled() {
		return contextQueries.isEnabled();
	}

	@Override
	public boolean isValid(String name) {
		return findQuery(name) != null;
	}

	@Override
	public List<? extends CachedResponse<?>> getItems() {
		// Returns the allQueries list itself, the same object that getRules and getAllQueries hand
		// out.
		return allQueries;
	}

	@Override
	public boolean hasPending() {
		return contextQueries.hasPending();
	}

	@Override
	public void addListener(LocationBase location) {
		putValue("LocCtx", location);
		for (QueryBase q : allQueries) {
			q.setLocation(location);
		}
	}

	@Override
	public boolean check() {
		return contextQueries.check();
	}

	@Override
	public void deliver(Long placeId) {
		putValue("PlaceCtx", placeId);
		for (QueryBase q : allQueries) {
			q.setPlaceContext(placeId);
		}
	}

	@Override
	public void acceptId(Long eventInstanceId) {
		putValue("EventInstanceCtx", eventInstanceId);
		for (QueryBase q : allQueries) {
			q.setEventInstanceContext(eventInstanceId);
		}
	}

	/**
	 * Reads the map before the queries to mirror writeToParcel, then rebuilds the composite state,
	 * which is not written to the parcel.
	 */
	protected QueryRequest(Parcel in) {
		serializedParameters = ParcelUtils.readStringMap(in);
		readQueries(in);
		rebuildContextQueries();
	}

	public QueryRequest(QueryBase... queries) {
		serializedParameters = new HashMap<String, Object>(3);
		allQueries = Arrays.<QueryBase> asList(queries);
		rebuildContextQueries();
	}

	protected static PageQuery createAndRegisterQuery(StorageConsumer storage, ScreenType2 screenName, PageInfo queryParent) {
		return register(storage, new PageQuery(screenName, queryParent));
	}

	private void readQueries(Parcel in) {
		allQueries = ItemListParcels.readItemList(in, this);
	}

	private static boolean matchesName(String name, QueryBase q) {
		return q.getDefinitionName().equals(name);
	}

	/**
	 * Collects one definition per query, in query order, into the list given to CompositeState.
	 * The enabled, pending, set and check answers come from that state.
	 */
	private void rebuildContextQueries() {
		List contextQueryDefs = new ArrayList<>(allQueries.size());
		contextQueries = new CompositeState(contextQueryDefs);
		for (QueryBase query : allQueries) {
			contextQueryDefs.add(query.getQueryDefinition());
		}
	}

	protected static eu.pelravex.vas.entity.NamedItem addRegisteredQuery(StorageConsumer storage, ActionType action) {
		return register(storage, new eu.pelravex.vas.entity.NamedItem(action));
	}

	/**
	 * Hands the query to the storage consumer and returns the same instance, so callers keep a
	 * reference of the concrete type.
	 */
	protected static <T extends QueryBase> T register(StorageConsumer storage, T query) {
		storage.accept(query);
		return query;
	}

	protected static PageQuery createAndRegisterHandle(StorageConsumer storage, ScreenType2 screenName) {
		return register(storage, new PageQuery(screenName));
	}

	@Override
	public boolean isSet() {
		return contextQueries.isSet();
	}

	@Override
	public Long getPlaceContext() {
		return (Long) getValue("PlaceCtx");
	}

	/**
	 * Returns null when no query has the screen's name. findTypedQuery casts any match to
	 * PageQuery.
	 */
	protected PageInfo getHandleOf(ScreenType2 screenName) {
		PageQuery f = findTypedQuery(screenName);
		return f != null ? f.getPage() : null;
	}

	@Override
	public AppContext getAppContext() {
		return (AppContext) getValue("EACtx");
	}

	@Override
	public Long getEventId() {
		return (Long) getValue("EventInstanceCtx");
	}

	/**
	 * Does nothing when no query matches the screen name.
	 */
	protected void setHandleOf(PageInfo handle, ScreenType2 screenName) {
		PageQuery f = findTypedQuery(screenName);
		if (f != null) {
			f.setItemSource(handle);
		}
	}

	@Override
	public LocationBase getLocation() {
		return (LocationBase) getValue("LocCtx");
	}

	@Override
	public void subscribe(final AppContext appCtx) {
		SimpleContext ctxId = null;
		if (appCtx != null) {
			ctxId = appCtx.getSimpleContext();
		}

		putValue("EACtx", ctxId);
		for (QueryBase q : allQueries) {
			q.setContextId(ctxId);
		}
	}

	protected PageQuery findTypedQuery(ScreenType2 screenName) {
		return (PageQuery) findQuery(screenName.getName());
	}

	/**
	 * Linear scan in list order that returns the first query whose definition name exactly equals
	 * the given name, or null if none does.
	 */
	public QueryBase findQuery(String name) {
		for (QueryBase q : allQueries) {
			if (matchesName(name, q)) {
				return q;
			}
		}
		return null;
	}

	@Override
	public Collection<? extends Rule> getRules() {
		return allQueries;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}

		QueryRequest that = (QueryRequest) o;

		// Equality covers only the parameter map and the full query list; the composite state and
		// the send list are ignored. hashCode uses the same two fields.
		return serializedParameters.equals(that.serializedParameters) && allQueries.equals(that.allQueries);
	}

	@Override
	public void handleUpdate(FullLocation location) {
		putValue("CurrentLocCtx", location);
	}

	@Override
	public int hashCode() {
		int result = serializedParameters.hashCode();
		result = 31 * result + allQueries.hashCode();
		return result;
	}

	@Override
	public boolean areAllValid(Collection<String> names) {
		// Returns true as soon as one query's definition name is in names. For names {a} and
		// queries a and b it returns true; null or empty names give false.
		if (!CollectionUtils.isNullOrEmpty(names)) {
			for (QueryBase query : allQueries) {
				if (names.contains(query.getDefinitionName())) {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public Object getValue(String key) {
		return serializedParameters.get(key);
	}

	@Override
	public void onSerialize() {
		// Rebuilt on each serialization. With three queries of which one is cached, queriesToSend
		// holds the other two in their original order.
		this.queriesToSend = new ArrayList<QueryBase>(allQueries.size());
		for (QueryBase query : allQueries) {
			if (!query.isCached()) {
				queriesToSend.add(query);
			}
		}
	}

	@Override
	public StorageAccess putValue(String key, Object o) {
		MapUtils.putIfNotNull(key, o, serializedParameters);
		return this;
	}

	public List<QueryBase> getAllQueries() {
		return allQueries;
	}

	@Override
	public String toString() {
		return JsonSupport.toJson(this);
	}

	protected QueryBase findQueryFor(NamedItem action) {
		return findQuery(action.getName());
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order must match the Parcel constructor: parameter map first, then the query list.
		ParcelUtils.writeStringMap(serializedParameters, dest);
		ItemListParcels.writeItemList(allQueries, dest);
	}

	@Override
	public void onDeserialized() {
		// After JSON reading only the sent queries exist, so allQueries becomes a new ArrayList
		// copy of that list.
		allQueries = new ArrayList<QueryBase>(queriesToSend);
	}
}
