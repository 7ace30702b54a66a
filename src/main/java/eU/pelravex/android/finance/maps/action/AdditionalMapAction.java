/*
 * Packs a result action (do nothing, find route or center) into one Serializable object, sometimes
 * with a map object entry or a search query, and puts it into an Intent as a single extra. Every
 * toIntent overload ends in toIntent(AdditionalMapAction). The nearby-object and in-area overloads
 * first wrap their argument in a mapper object and pass it on as a MapObjectManager.Entry. A
 * receiver reads the whole object back under RESULT_ACTION_EXTRA_KEY and uses the getters.
 */
package eu.pelravex.android.finance.maps.action;

import android.content.Intent;

import eu.pelravex.android.finance.maps.model.nearby.MapNearbyObject;
import eu.pelravex.android.finance.maps.model.objects.MapObjectInArea;

import java.io.Serializable;

import unnamed.MapNearbyObjectMapper;
import unnamed.MapObjectsMapper;
import unnamed.MapObjectManager;

/**
 * Wraps a map object entry to allow transferring additional info with it.
 */
public class AdditionalMapAction implements Serializable {

	/**
	 * Sender and receiver must both use this constant, because the extra is stored and looked up
	 * by this exact literal.
	 */
	public static final String RESULT_ACTION_EXTRA_KEY = "ADDTIONAL_MAP_OBJECT_RESULT_ACTION";

	// wrapped object
	MapObjectManager.Entry object;
	ResultAction resultAction;
	/**
	 * Set only by the query constructor or setQuery; otherwise null.
	 */
	String query;

	public static enum ResultAction {
		DO_NOTHING, FIND_ROUTE, CENTER
	}

	public static Intent toIntent(String query, ResultAction resultAction) {
		return toIntent(new AdditionalMapAction(query, resultAction));
	}

	public static Intent toIntent(ResultAction resultAction) {
		return toIntent(new AdditionalMapAction(resultAction));
	}

	public static Intent toIntent(MapNearbyObject object,
			ResultAction resultAction) {
		return toIntent(new MapNearbyObjectMapper(object), resultAction);
	}

	public static Intent toIntent(MapObjectInArea object,
			ResultAction resultAction) {
		return toIntent(new MapObjectsMapper(object), resultAction);
	}

	public static Intent toIntent(MapObjectManager.Entry object,
			ResultAction resultAction) {
		return toIntent(new AdditionalMapAction(object, resultAction));
	}

	/**
	 * The Intent holds nothing but this one extra. The Serializable overload of putExtra is chosen
	 * because the class implements Serializable.
	 */
	public static Intent toIntent(AdditionalMapAction action) {
		final Intent intent = new Intent();
		intent.putExtra(RESULT_ACTION_EXTRA_KEY, action);
		return intent;
	}

	public AdditionalMapAction(ResultAction resultAction) {
		this.resultAction = resultAction;
	}

	public AdditionalMapAction(String query, ResultAction resultAction) {
		this.resultAction = resultAction;
		this.query = query;
	}

	public AdditionalMapAction(MapObjectManager.Entry object, ResultAction resultAction) {
		this.object = object;
		this.resultAction = resultAction;
	}

	public MapObjectManager.Entry getObject() {
		return object;
	}

	public void setObject(MapObjectManager.Entry object) {
		this.object = object;
	}

	public ResultAction getResultAction() {
		return resultAction;
	}

	public void setResultAction(ResultAction resultAction) {
		this.resultAction = resultAction;
	}

	public String getQuery() {
		return query;
	}

	public void setQuery(String query) {
		this.query = query;
	}

}
