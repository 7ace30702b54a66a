/*
 * Extends a network error with access to an operation result.
 */
package eu.pelravex.vas.mcommerceapi.operations;

import eu.pelravex.operations.network.NetworkError;

import payment.card.OperationResult;

public interface OperationError extends NetworkError {

    OperationResult getResult();
}
