/*
 * Runs the HELLO handshake that sets up a session, either asynchronously through the operations
 * framework (startFlow) or synchronously on the calling thread (login). Both paths pass the reply
 * to a handler that checks SessionStateHandler.isSessionReady. Ready replies go to a
 * SessionStateHandler built from VasContext state, and any other reply reaches the listener as
 * status 500. Each path gives that handler an action that reruns the same path. The isForbidden
 * helpers test for status 403.
 */
package eu.pelravex.vas.auth2;

import app.operations.OperationFactories;
import app.update4.AppUpdateInfo;
import app.update4.SessionStateHandler;

import com.dorrebex.android.base.interfaces.VoidAction;

import eu.pelravex.operations.event.QueryEventHandler;
import eu.pelravex.operations.network.NetworkResult;
import eu.pelravex.operations.network.NetworkResultImpl;
import eu.pelravex.operations.network.StatusCodeResult;
import eu.pelravex.vas.action2.MappedResultCallback;
import eu.pelravex.vas.impl.VasContext;
import eu.pelravex.vas.mcommerceapi.operations.HttpStatusException;

import operation.binding.OperationHandle;
import operation.binding.ResultErrorListener;
import operation.binding.ResultListener;

import java.io.IOException;

public final class LoginFlow
{
  /**
   * Reads VasContext once per call, so each flow run gets a SessionStateHandler holding the
   * current local objects, key store and error messages.
   */
  private static ResultListener<AppUpdateInfo> createHandler(ResultErrorListener<AppUpdateInfo, NetworkResult> listener, VoidAction voidAction, HelloOperation operation)
  {
    VasContext context = VasContext.getInstance();
    SessionStateHandler handler = new SessionStateHandler(context.getLocalObjects(), context.getKeyStore(), listener, context.getErrorMessages(), voidAction);
    QueryEventHandler<AppUpdateInfo, HelloOperation> queryHandler = new QueryEventHandler<AppUpdateInfo, HelloOperation>()
    {
    
    @Override
    public void handle(AppUpdateInfo event, OperationHandle handle, HelloOperation operation)
    {
    	if (SessionStateHandler.isSessionReady(event)) {
            handler.handle(event, handle, operation);
          } else {
            // A reply that is not session-ready never reaches SessionStateHandler and is reported
            // as a generic status 500.
            listener.onError(NetworkResultImpl.ofStatus(500));
          }
    }

    };
    // dispatch passes a null OperationHandle, so the handler never receives a handle from either
    // path.
    return result -> dispatch(queryHandler, operation, result);
  }
  
  private static void restartFlow(ResultErrorListener<AppUpdateInfo, NetworkResult> listener)
  {
    startFlow(listener);
  }
  
  private static void dispatch(QueryEventHandler<AppUpdateInfo, HelloOperation> queryHandler, HelloOperation operation, AppUpdateInfo it)
  {
     queryHandler.handle(it, null, operation);
  }
  
  public static boolean isForbiddenCode(int statusCode)
  {
    return statusCode == 403;
  }
  
  public static boolean isForbidden(StatusCodeResult statusCodeResult)
  {
    return isForbiddenCode(statusCodeResult.getStatusCode());
  }
  
  public static boolean isForbiddenException(HttpStatusException exception)
  {
    return isForbiddenCode(exception.getStatusCode());
  }
  
  private static void relogin(ResultErrorListener<AppUpdateInfo, NetworkResult> listener)
  {
    login(listener);
  }
  
  public static void startFlow(ResultErrorListener<AppUpdateInfo, NetworkResult> listener)
  {
    HelloOperation operation = new HelloOperation();
    // resultOf runs the operation and expects AuthInfoResult. The callback receives both the
    // session handler and the caller's listener.
    OperationFactories.getOperations().resultOf(operation, AuthInfoResult.class).addListener(MappedResultCallback.of(createHandler(listener, () -> restartFlow(listener), operation), listener));
  }
  
  public static void login(ResultErrorListener<AppUpdateInfo, NetworkResult> listener)
  {
	  VoidAction action = () -> relogin(listener);
    HelloApi service = OperationFactories.getService(HelloApi.class);
    try
    {
      HelloOperation operation = new HelloOperation();
      // The reply from execute goes straight to the handler on the calling thread.
      // HttpStatusException keeps the server's status code, and other IOExceptions are wrapped
      // through ofError.
      createHandler(listener, action, operation).onResult(service.hello(operation.getRequest()).execute());
    }
    catch (HttpStatusException e)
    {
      listener.onError(NetworkResultImpl.ofStatus(e.getStatusCode()));
    }
    catch (IOException e)
    {
      listener.onError(NetworkResultImpl.ofError(e));
    }
  }
}
