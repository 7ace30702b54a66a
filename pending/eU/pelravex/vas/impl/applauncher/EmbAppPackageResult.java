/*
 * Holds the answer to the package request. The embedded app's info and settings live as query
 * results in the base Response, keyed by query name, next to a ContextId that may come from XML,
 * from JSON or through ContextIdHolder. Info and settings are stored with addStatusForQuery and
 * read back with getQueryResult under the same GetDsQueries key, so the getters cast to the type
 * that was stored. The context id is parcelled after the base fields.
 */
package eu.pelravex.vas.impl.applauncher;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.JsonAdapter;

import eu.pelravex.vas.app.context.ContextId;
import eu.pelravex.vas.app.context.EmbAppIdParamContext;
import eu.pelravex.vas.app.context.RealContextId;
import eu.pelravex.vas.impl.model.GetDsQueries;
import eu.pelravex.vas.impl.model.QueryStatus;
import eu.pelravex.vas.impl.model.Response;
import eu.pelravex.vas.operations.QueryDefinition;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementUnion;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.ContextIdHolder;
import app.json.TypedValueAdapter;

public class EmbAppPackageResult extends Response implements ContextIdHolder {

	public static final Parcelable.Creator<EmbAppPackageResult> CREATOR = new ClassParcelableCreator<EmbAppPackageResult>(
			EmbAppPackageResult.class);

	/**
	 * In XML the element name picks the concrete type: embAppContext gives RealContextId,
	 * embAppContextInfo gives EmbAppIdParamContext, and either may be absent. JSON uses
	 * TypedValueAdapter.
	 */
	@JsonAdapter(TypedValueAdapter.class)
	@ElementUnion({ @Element(name = "embAppContext",
			required = false,
			type = RealContextId.class),
			@Element(name = "embAppContextInfo",
					required = false,
					type = EmbAppIdParamContext.class) })
	private ContextId contextId;

	/**
	 * Casting to ContextId makes the call pick the typed overload below instead of recursing; an
	 * argument that is not a ContextId throws ClassCastException.
	 */
	@Override
	public void setContextId(Object contextId) {
		setContextId((ContextId) contextId);
	}

	public EmbAppPackageResult() {
		super();
	}

	/**
	 * Package-private constructor that fills both query results as if a response had arrived,
	 * recording each as a QueryStatus under its query's name.
	 */
	EmbAppPackageResult(ContextId contextId, EmbAppInfo info, EmbAppSettings settings) {
		super();
		this.contextId = contextId;
		setInfo(info);
		setSettings(settings);
	}

	protected EmbAppPackageResult(Parcel in) {
		super(in);
		// This class's loader lets readParcelable find the concrete ContextId type that
		// writeParcelable recorded; a null contextId comes back as null.
		contextId = (ContextId) in.readParcelable(getClass().getClassLoader());
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeParcelable(contextId, 0);
	}

	/**
	 * @return embedded application info (details and metadata)
	 */
	public EmbAppInfo getInfo() {
		// The cast throws if the result stored for EMB_APP_INFO is not an EmbAppInfo.
		return (EmbAppInfo) getQueryResult(GetDsQueries.EMB_APP_INFO);
	}

	private void setInfo(EmbAppInfo info) {
		addStatusForQuery(GetDsQueries.EMB_APP_INFO, info);
	}

	public EmbAppSettings getSettings() {
		return (EmbAppSettings) getQueryResult(GetDsQueries.EmbAppSettings);
	}

	private void setSettings(EmbAppSettings embAppSettings){
		addStatusForQuery(GetDsQueries.EmbAppSettings, embAppSettings);
	}

	public void setContextId(ContextId contextId) {
		this.contextId = contextId;
	}

	public ContextId getContextId() {
		return contextId;
	}

	/**
	 * Wraps the value in a QueryStatus named after the query definition, the form in which the
	 * getters look it up again.
	 */
	private void addStatusForQuery(QueryDefinition query, Object value){
		addQueryStatus(new QueryStatus(query.getName(), 0, null, value));
	}
}
