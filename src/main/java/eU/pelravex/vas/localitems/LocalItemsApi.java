/*
 * Retrofit interface whose two calls POST a sync request body to the path "./", which Retrofit
 * resolves against the base URL.
 */
package eu.pelravex.vas.localitems;

import retrofit2.Call;

import eu.pelravex.vas.entity.TypedResponse;
import eu.pelravex.vas.impl.localitems.LocalItemChange;

public interface LocalItemsApi {
	@retrofit2.http.POST("./")
	Call<LocalItemsParcelable> requestItems(@retrofit2.http.Body LocalItemsSyncRequest syncRequest);

	/**
	 * Same endpoint as requestItems; only the body and response types differ.
	 */
	@retrofit2.http.POST("./")
	Call<TypedResponse<LocalItemChange>> requestItemsGroup(@retrofit2.http.Body SyncLocalItemRequest syncRequest);

}
