/*
 * Query that loads one static-content file and yields its content as a String, given only the file
 * name. The inherited load path reaches loadContent, which passes the service and the name to
 * ServiceCallBuilder. CREATOR rebuilds instances from a Parcel through the protected Parcel
 * constructor.
 */
package eu.pelravex.vas.staticcontent;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import eu.pelravex.vas.checkout2.ServiceCall;
import unnamed.ServiceCallBuilder;
import unnamed.StaticContentFactories;
import unnamed.StaticContentService;
import unnamed.Supplier;

public class StaticContentFileAsStringQuery extends StaticContentFileQuery<String> {
	public static final Parcelable.Creator<StaticContentFileAsStringQuery> CREATOR = new ClassParcelableCreator<StaticContentFileAsStringQuery>(StaticContentFileAsStringQuery.class);
	public static final Supplier<String, StaticContentFileAsStringQuery> FACTORY = StaticContentFactories.factory();

	public StaticContentFileAsStringQuery(String in) {
		super(in);
	}

	protected StaticContentFileAsStringQuery(Parcel in) {
		super(in);
	}

	@Override
	protected ServiceCall<StaticContentResult<String>> loadContent(StaticContentService service, String fileName) {
		return ServiceCallBuilder.builder().put(StaticContentService.class, service).create(fileName);
	}

	public static StaticContentFileAsStringQuery fromFile(String fileName) {
		return new StaticContentFileAsStringQuery(fileName);
	}
}
