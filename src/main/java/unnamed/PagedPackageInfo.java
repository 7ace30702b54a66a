package unnamed;

import com.dorrebex.datatypes.Dictionary;

import eu.pelravex.android.finance.communication.query.serializer.request.PackageInfo;

/**
 * A package asked for page by page ("y"), optionally filtered ("z").
 */
public interface PagedPackageInfo<TYPE extends PackageInfo> extends PackageInfo<TYPE> {

	TYPE setFilter(Dictionary filter);

	Dictionary getFilter();

	TYPE setPage(Integer page);

	Integer getPage();
}
