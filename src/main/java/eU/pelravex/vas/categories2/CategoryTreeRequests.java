/*
 * Builds the action that turns CategoryTreeParams into a tree request and hands the returned
 * category list to the callback.
 */
package eu.pelravex.vas.categories2;

import operation.binding.OperationProvider;

import app.view2.ViewActions;

import com.dorrebex.android.base.interfaces.ValueAction;

import eu.pelravex.vas.query.ActionAdapters;
import eu.pelravex.vas.query.RequestContext;
import eu.pelravex.vas.query.ServiceOperation;

import java.util.List;

public final class CategoryTreeRequests {

	public static ValueAction<CategoryTreeParams> createTreeLoader(OperationProvider<ServiceOperation, ? super CategoryTreeResult> box,
			RequestContext errors, ValueAction<? super List<CategoryList.Category>> callback) {
		// Runs under the request context's errors with executeSilently. CategoryTreeRequest::new
		// turns each params value into a request. The result is adapted by
		// ViewActions.forDataCollection before it reaches the callback.
		return errors.getErrors().executeSilently(box.provide(CategoryTreeResult.class), ActionAdapters.toGenericAction(ViewActions.forDataCollection(callback)), CategoryTreeRequest::new);
	}
}
