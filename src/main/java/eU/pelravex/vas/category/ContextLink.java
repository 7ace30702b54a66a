/*
 * A category link that pairs category data with a location context. The context is converted to a
 * LocatedContext when the link is built, parcelled after the ItemLink fields, and returned as the
 * link's param.
 */
package eu.pelravex.vas.category;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.context.ContextUtils;
import eu.pelravex.vas.context.LocatedContext;
import eu.pelravex.vas.context.LocationAwareContext;
import eu.pelravex.vas.context.ParamSource;
import eu.pelravex.vas.model.json.Json;

@Json
public class ContextLink extends ItemLink implements ParamSource {

	public static final Parcelable.Creator<ContextLink> CREATOR = new ParcelCreator<>(ContextLink.class);

	/**
	 * Always held as a LocatedContext, the type the parcel constructor reads back.
	 */
	private LocatedContext contexts;

	ContextLink() {
	}

	public ContextLink(Parcel parcel) {
		super(parcel);

		// The class loader of LocatedContext is used to resolve the stored object.
		contexts = parcel.readParcelable(LocatedContext.class.getClassLoader());
	}

	public ContextLink(CategoryData item, LocationAwareContext contexts) {
		super(item);
		// The context is converted here so that writeToParcel always writes the LocatedContext
		// form.
		this.contexts = ContextUtils.toLocatedContext(contexts);
	}

	@Override
	public LocationAwareContext getParam() {
		return contexts;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeParcelable(contexts, 0);
	}
}
