/*
 * Supplies a Converter that takes the error Exception out of an ExceptionResult through getError.
 */
package eu.pelravex.vas.query;

import eu.pelravex.operations.network.ExceptionResult;

import app.collect.Converter;

public final class NetworkErrorMapper {
    public static Converter<ExceptionResult, Exception> errorMapper() {
        return (exceptionResult) -> {
            return exceptionResult.getError();
        };
    }
}
