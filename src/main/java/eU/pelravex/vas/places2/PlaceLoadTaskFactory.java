/*
 * Turns search parameters into a place load task for the default page through
 * PlacesListResult.fromResponse; callers share INSTANCE.
 */
package eu.pelravex.vas.places2;

import app.collect.Converter;
import app.filters.SearchParams;

import eu.pelravex.vas.matchers.PageInfo;

public class PlaceLoadTaskFactory implements Converter<SearchParams, PlaceLoadTask> {

	public static final PlaceLoadTaskFactory INSTANCE = new PlaceLoadTaskFactory();

	@Override
	public PlaceLoadTask convert(SearchParams params) {
		PlacesListResult result = PlacesListResult.fromResponse(params,
				PageInfo.getDefault());
		return new PlaceLoadTask(result);
	}
}
