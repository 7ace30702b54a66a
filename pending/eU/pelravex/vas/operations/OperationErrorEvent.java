/*
 * Network error that also reports which source the error came from.
 */
package eu.pelravex.vas.operations;

import eu.pelravex.operations.network.NetworkError;

import unnamed.ErrorSourceAware;

public interface OperationErrorEvent extends NetworkError, ErrorSourceAware{

}
