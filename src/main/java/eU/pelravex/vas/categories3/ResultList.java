package eu.pelravex.vas.categories3;

import app.collections3.Lists;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.category.Category;
import eu.pelravex.vas.category.CategoryLink;
import eu.pelravex.vas.entity.PaginatedResult;
import eu.pelravex.vas.matchers.HasItems;
import eu.pelravex.vas.matchers.Mappers;

import java.util.List;

/**
 * Paginated result of CategoryLink entities.
 * Its items of type Category are mapped from the result on each call to
 * HasItems#getItems().
 */
public class ResultList extends PaginatedResult<Category, CategoryLink>
		implements HasItems<Category> {

	/**
	 * Android needs this static CREATOR field to rebuild a ResultList from a Parcel.
	 */
	public static final Parcelable.Creator<ResultList> CREATOR = new ParcelCreator<>(ResultList.class);

	public ResultList() {
	}

	protected ResultList(Parcel in) {
		super(in);
	}

	@Override
	public List<Category> getItems6() {
		// The mapping runs again on every call, so callers that read the items repeatedly should
		// keep the returned list.
		return Lists.mapOrEmptyList(getResult(), Mappers.listItemsMapper());
	}
}
