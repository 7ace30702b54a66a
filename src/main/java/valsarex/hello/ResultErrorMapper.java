/*
 * Converts a HelloOperationResult into a single ValsaRexException, choosing by precedence.
 */
package valsarex.hello;

import app.collect.Converter;
import eu.pelravex.vas.mcommerceapi.operations.HttpStatusException;
import eu.pelravex.vas.mcommerceapi.operations.ValsaRexException;
import eu.pelravex.vas.mcommerceapi.operations.TechnicalException;

public class ResultErrorMapper implements Converter<HelloOperationResult, ValsaRexException> {

    public static final ResultErrorMapper instance = new ResultErrorMapper();

    /**
     * The exception is checked first, then a positive status, then the business failure. For
     * example, a result with no exception and status 403 yields HttpStatusException(403). A result
     * with no exception and status 0 returns getFailure(), which is null for holders built from an
     * exception or status.
     */
    @Override
    public ValsaRexException convert(HelloOperationResult productsResult) {
        final Exception error = productsResult.getError();
        if (error != null) {
            return new TechnicalException(error);
        }
        final int statusCode = productsResult.getStatusCode();
        if (statusCode > 0) {
            return new HttpStatusException(statusCode);
        }
        return productsResult.getFailure();
    }
}
