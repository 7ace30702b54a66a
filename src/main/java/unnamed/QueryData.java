package unnamed;

import eu.pelravex.android.finance.communication.query.QueryType;
import eu.pelravex.android.finance.communication.query.serializer.request.PackageInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The elements of one request, in the order they were given. QueryImpl sends every PackageInfo
 * as a GET, or else the first PostInfo as a POST; getType tells which of the two this is.
 */
public class QueryData implements Serializable {

	private final ArrayList<Object> arguments = new ArrayList<Object>();

	public QueryData() {
	}

	public QueryData(Object... arguments) {
		for (Object argument : arguments) {
			add(argument);
		}
	}

	public QueryData(Collection<?> arguments) {
		this.arguments.addAll(arguments);
	}

	public void add(Object argument) {
		arguments.add(argument);
	}

	public List<Object> getArguments() {
		return arguments;
	}

	public void setItems(Collection<?> items) {
		arguments.clear();
		arguments.addAll(items);
	}

	public QueryType getType() {
		return QueryElementFilter.filterByType(this, PackageInfo.class).isEmpty() ? QueryType.POST : QueryType.GET;
	}
}
