/*
 * Public surface of the hello module: a session-start entry point, the shared typed operation
 * source, and state-restoration support inherited from StateRestorable.
 */
package valsarex.hello;

import com.dorrebex.android.base.interfaces.VoidAction;

import app.update4.AppUpdateInfo;

import eu.pelravex.vas.functional.StateRestorable;
import eu.pelravex.vas.query.ItemCollectionHolder;
import eu.pelravex.vas.query.ResultTypeSource;
import eu.pelravex.vas.query.ServiceOperation;
import eu.pelravex.vas.mcommerceapi.operations.ValsaRexException;

public interface HelloOperations extends StateRestorable {

    /**
     * Returns an action that starts the session. The callback receives the update info or the
     * failure.
     */
    VoidAction startSession(SuccessErrorCallback<? super AppUpdateInfo, ? super ValsaRexException> callback,
                                         String desiredAction);

    /**
     * Exposes the operation source from which callers bind typed results.
     */
    ResultTypeSource<HelloOperationResult, ItemCollectionHolder, ServiceOperation> getOperations();
}
