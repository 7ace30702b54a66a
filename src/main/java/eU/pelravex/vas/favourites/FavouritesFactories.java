/*
 * Static helpers that turn an operation into a ValueAction run silently through a QueryFactory2,
 * with responses going to the given listener.
 */
package eu.pelravex.vas.favourites;

import com.dorrebex.android.base.interfaces.ValueAction;

import eu.pelravex.vas.entity.SingleResultResponse;
import eu.pelravex.vas.query.QueryFactory2;

import java.util.List;

import operation.binding.Operation;
import operation.binding.ResultListener;

public final class FavouritesFactories {

  public static ValueAction<List<Long>> createFavouriteIds(Operation<? super FavouritesRemoveRequest, SingleResultResponse> operation,
                                                           QueryFactory2 requestContext,
                                                           ResultListener<? super SingleResultResponse> listener) {
    // FavouritesRemoveRequest::new is the factory executeSilently gets for turning each list of
    // ids into a remove request.
    return requestContext.executeSilently(operation, listener, FavouritesRemoveRequest::new);
  }

  public static ValueAction<ProductRequest> createFavouriteProducts(QueryFactory2 context,
                                                                    Operation<? super ProductModel, FavouriteProduct> operation,
                                                                    ResultListener<? super FavouriteProduct> listener) {
    // ProductModel::new turns each ProductRequest into a model that posts an AddToFavouritesQuery
    // and yields a FavouriteProduct.
    return context.executeSilently(operation, listener, ProductModel::new);
  }
}
