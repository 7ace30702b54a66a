/*
 * A select-EmbApp action param that also carries a ShowLocationsActionParam; that param is
 * parcelled after the parent's data and kept when the contexts are swapped.
 */
package eu.pelravex.vas.app;

import android.os.Parcel;

import eu.pelravex.vas.actions.AppIdParam;
import eu.pelravex.vas.app.context.AllContexts;
import eu.pelravex.vas.app.context.ContextId;
import eu.pelravex.vas.locations.ShowLocationsActionParam;

import com.dorrebex.android.parcel.ClassParcelableCreator;

public class SelectEmbAppProxyParam extends SimpleSelectEmbAppActionParam {

	private ShowLocationsActionParam showLocationsParam;

	public static final Creator<SelectEmbAppProxyParam> CREATOR = new ClassParcelableCreator<SelectEmbAppProxyParam>(SelectEmbAppProxyParam.class);

	public SelectEmbAppProxyParam(AllContexts contexts, ContextId selectionContextId, ShowLocationsActionParam showLocationsParam) {
		super(contexts, selectionContextId);
		this.showLocationsParam = showLocationsParam;
	}

	/**
	 * Reads the parent's fields first and then the nested param, mirroring writeToParcel.
	 */
	protected SelectEmbAppProxyParam(Parcel source) {
		super(source);
		showLocationsParam = source.readParcelable(getClass().getClassLoader());
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeParcelable(showLocationsParam, 0);
	}

	public ShowLocationsActionParam getShowLocationsParam() {
		return showLocationsParam;
	}

	/**
	 * Passes the effective id from getSelectionContextId. If the stored id is null and the old
	 * contexts report id X, the new param stores X explicitly, instead of later falling back to
	 * the new contexts' id.
	 */
	@Override
	public AppIdParam swapContexts(AllContexts contexts) {
		return new SelectEmbAppProxyParam(contexts, getSelectionContextId(), showLocationsParam);
	}
}
