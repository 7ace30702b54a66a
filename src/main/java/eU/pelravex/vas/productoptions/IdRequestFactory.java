/*
 * Creates id-driven requests for product structure. The returned action runs the given operation
 * through QueryFactory2 and builds each loader with the ProductLoader constructor. One entry point
 * takes a listener for the unwrapped structure and wraps it with ActionAdapters.wrapValue; the
 * other takes a listener for the raw result.
 */
package eu.pelravex.vas.productoptions;

import operation.binding.Operation;
import operation.binding.ResultListener;

import com.dorrebex.android.base.interfaces.ValueAction;

import eu.pelravex.vas.product3.ProductLoader;
import eu.pelravex.vas.product3.ProductStructure;
import eu.pelravex.vas.product3.ProductStructureResult;
import eu.pelravex.vas.query.ActionAdapters;
import eu.pelravex.vas.query.QueryFactory2;

public final class IdRequestFactory {
	public static ValueAction<Long> createIdRequest(
			Operation<? super ProductLoader, ProductStructureResult> operation, QueryFactory2 factory,
			ResultListener<? super ProductStructure> result) {
		return createIdRequestFor(operation, factory, ActionAdapters.wrapValue(result));
	}

    public static ValueAction<Long> createIdRequestFor(Operation<? super ProductLoader, ProductStructureResult> operation, QueryFactory2 factory,
    		ResultListener<? super ProductStructureResult> result) {
        // ProductLoader::new is the constructor reference that executeOnly uses to build each
        // loader.
        return factory.executeOnly(operation, result, ProductLoader::new);
	}
}
