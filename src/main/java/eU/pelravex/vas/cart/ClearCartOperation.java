/*
 * RequestBuilder that clears the cart; the Void type arguments mean it takes no input data and
 * reports no result value. build hands the request source to the context's error handling with
 * retry. The request factory ignores its ChainedActionCreator and returns a new ClearCartRequest,
 * and the result handler receives null after the response is mapped away.
 */
package eu.pelravex.vas.cart;

import com.dorrebex.android.base.interfaces.ValueAction;
import eu.pelravex.vas.action2.ChainedActionCreator;
import eu.pelravex.vas.context.ContextConverter;
import eu.pelravex.vas.entity.SingleResultResponse;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.query.ActionAdapters;
import eu.pelravex.vas.query.DualHandler;
import eu.pelravex.vas.query.GatedHandler;
import eu.pelravex.vas.query.RequestBuilder;
import eu.pelravex.vas.query.RequestContext;
import eu.pelravex.vas.query.ServiceOperation;
import operation.binding.Operation;
import operation.binding.ResultListener;

public class ClearCartOperation extends RequestBuilder<ChainedActionCreator, Void, SingleResultResponse, Void> {

	public ClearCartOperation(final RequestContext context) {
		super(context, SingleResultResponse.class, Functions.nullFunction());
	}

	private static ClearCartRequest createClearCartRequest(final ChainedActionCreator creator) {
		return new ClearCartRequest();
	}

	@Override
	protected ValueAction<? super ChainedActionCreator> build(final Operation<ServiceOperation, SingleResultResponse> requestSource,
			final RequestContext context, final String operationId, final ResultListener<? super Void> resultHandler) {
		// Errors go to a DualHandler built from the context and a GatedHandler over the
		// ContextConverter converter.
		final DualHandler errorHandler = new DualHandler<>(context, new GatedHandler<>(ContextConverter.getConverter()));
		// Functions.nullFunction discards the SingleResultResponse, so resultHandler gets a null
		// value once the call succeeds.
		return context.getErrors().executeWithRetry(requestSource, ActionAdapters.wrap(resultHandler, Functions.nullFunction()), ClearCartOperation::createClearCartRequest, errorHandler);
	}
}
