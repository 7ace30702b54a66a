/*
 * File query whose result type is a map from String to String. Its loadContent asks the service
 * itself for the named file, with no builder in between.
 */
package eu.pelravex.vas.staticcontent;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import eu.pelravex.vas.checkout2.ServiceCall;
import unnamed.StaticContentService;

public class StaticContentMapQuery extends StaticContentFileQuery<Map<String, String>> {
	public static final Parcelable.Creator<StaticContentMapQuery> CREATOR = new ClassParcelableCreator<StaticContentMapQuery>(StaticContentMapQuery.class);

	public StaticContentMapQuery(String fileName) {
		super(fileName);
	}

	/**
	 * Parcel constructor; the base class reads the file name, which is the only parcelled field.
	 */
	protected StaticContentMapQuery(Parcel in) {
		super(in);
	}

	@Override
	protected ServiceCall<StaticContentResult<Map<String, String>>> loadContent(StaticContentService service, String fileName) {
		return service.load(fileName);
	}
}
