/*
 * Request body for the categories tree, serialized under a root element named request. The public
 * constructor builds a GET data-source query of kind CATEGORIES_TREE that carries the given
 * filter, and the Parcel constructor restores the request through the Request superclass.
 */
package eu.pelravex.vas.impl.categories;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.GetDsQueries;
import eu.pelravex.vas.impl.model.Request;
import eu.pelravex.vas.model.json.Json;

import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;

@Json
@Root(name = "request")
public class CategoriesTreeRequest extends Request {

	public static final Parcelable.Creator<CategoriesTreeRequest> CREATOR = new ClassParcelableCreator<>(CategoriesTreeRequest.class);

	protected CategoriesTreeRequest(Parcel dest) {
		super(dest);
	}

	public CategoriesTreeRequest(CategoriesTreeParams filter) {
		super(getGetDsQueryWithParams(filter, GetDsQueries.CATEGORIES_TREE));
	}
}
