package eu.pelravex.vas.localitems;

import n10.a_2;

import eu.pelravex.vas.entity.TypedResponse;
import eu.pelravex.vas.impl.localitems.LocalItemChange;

public interface LocalItemsApi {
	/**
	 * Both methods use the path "./" and differ only in request body and response type.
	 */
	@a80.o_2("./")
	a_2<LocalItemsParcelable> requestItems(@a80.a_2 LocalItemsSyncRequest syncRequest);

	@a80.o_2("./")
	a_2<TypedResponse<LocalItemChange>> requestItemsGroup(@a80.a_2 SyncLocalItemRequest syncRequest);

}
