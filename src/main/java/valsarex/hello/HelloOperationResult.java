/*
 * A network result that can also carry a business failure.
 */
package valsarex.hello;

import eu.pelravex.operations.network.NetworkResult;
import eu.pelravex.vas.mcommerceapi.operations.ValsaRexException;

public interface HelloOperationResult extends NetworkResult {

    ValsaRexException getFailure();
}
