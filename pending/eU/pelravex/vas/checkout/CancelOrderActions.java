/*
 * Builds the actions that cancel an order or change its status. The presenter path shows a
 * confirmation dialog for an order id and stores that id in the dialog arguments under ORDER_ID.
 * When a button is clicked it reads the id back and hands it to a request action. Every request
 * path ends in buildRequest, which turns a parameter into an OrderStatusTask through the request
 * context's error handling. The class keeps no state, and all its members are static.
 */
package eu.pelravex.vas.checkout;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import operation.binding.Operation;
import operation.binding.ResultListener;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.base.interfaces.VoidAction;
import com.dorrebex.android.toolkit.dialogs.DialogIconType;
import com.dorrebex.android.toolkit.dialogs.DialogPresenter;

import dialogs4.ButtonClickDialogHandler;
import dialogs4.SimpleDialogs;

import eu.pelravex.android.dialog.DialogEventListener;
import eu.pelravex.operations.event.QueryEventHandler;
import eu.pelravex.vas.checkout2.OrderRequest;
import eu.pelravex.vas.checkout2.OrderStatusParams;
import eu.pelravex.vas.checkout2.OrderStatusResult;
import eu.pelravex.vas.checkout2.OrderStatusTask;
import eu.pelravex.vas.entity.ActionType;
import eu.pelravex.vas.extras.DataHolder;
import eu.pelravex.vas.extras.SerializableExtra;
import eu.pelravex.vas.functional.ContextProvider2;
import eu.pelravex.vas.impl.BaseAppComponentHelper;
import eu.pelravex.vas.matchers.Checkable2;
import eu.pelravex.vas.query.FailureType;
import eu.pelravex.vas.query.RequestContext;
import eu.pelravex.vas.query.ServiceOperation;
import eu.pelravex.vas.strings.ContextStringResources;

import app.collect.Converter;
import app.collect.Factory;
import order.ErrorHandler;
import order.Handler2;
import order.OrderIdParams;
import order.RejectHandler;
import presenters.ArgumentDialogFactory;
import app.android.resource.MessageIds;
import app.view2.StringResources;

public final class CancelOrderActions {

    /**
     * Bundle key shared by orderIdParam and readOrderId; both must use the same key or the clicked
     * dialog cannot get the id back.
     */
    private static final String ORDER_ID = "CancelOrderActions.order_id";

    /**
     * Builds a cancelable question dialog whose title and message come from the given strings; the
     * text is the same for any order id.
     */
    private static DialogFragment buildConfirmDialog(ContextProvider2 contextProvider, StringResources os, Long id) {
        return SimpleDialogs.forContext(contextProvider.getContext())
                .setCancelable(os.getString(MessageIds.cancelOrderDialogTitle), os.getString(MessageIds.cancelOrderDialogMessage), DialogIconType.QUESTION);
    }

    /**
     * Adapts buildConfirmDialog to the Factory shape that ArgumentDialogFactory takes, capturing
     * the context provider and the strings.
     */
    private static Factory<DialogFragment, Long> createDialogFactory(ContextProvider2 contextProvider, StringResources os) {
        return id -> buildConfirmDialog(contextProvider, os, id);
    }

    /**
     * Wires a cancel request by id: the operation comes from createAlternativeObserver over the
     * two query handlers, and OrderDeliveryRequests.withFilter wraps the listener together with
     * the success, reject and error handlers.
     */
    private static ValueAction<Long> createCancelRequestWithSources(QueryEventHandler<? super FailureType, ? super ServiceOperation> handler,
                                                                    QueryEventHandler<? super FailureType, ? super ServiceOperation> dialog,
                                                                    RejectHandler<Object> filter,
                                                                    RequestContext context,
                                                                    ActionType actionType,
                                                                    ErrorHandler<? super OrderStatusResult> errorHandler,
                                                                    Handler2<? super OrderStatusResult> successHandler,
                                                                    ResultListener<Checkable2> listener) {
        // dialog is passed ahead of handler here, the reverse of this method's own parameter
        // order.
        return createCancelRequest(context, actionType,
                OrderDeliveryRequests.createAlternativeObserver(context, dialog, handler, OrderStatusResult.class),
                OrderDeliveryRequests.withFilter(listener, successHandler, filter, errorHandler));
    }

    /**
     * The returned action takes an order id. DialogPresenter pairs it with the confirmation dialog
     * built by ArgumentDialogFactory and with a click listener that sends the cancel request, and
     * close runs when the status result reports checked.
     */
    public static ValueAction<Long> createCancelPresenter(BaseAppComponentHelper dialogHost,
                                                          VoidAction close,
                                                          QueryEventHandler<? super FailureType, ? super ServiceOperation> handler,
                                                          QueryEventHandler<? super FailureType, ? super ServiceOperation> dialog,
                                                          RejectHandler<Object> rejectHandler,
                                                          ActionType actionType,
                                                          ErrorHandler<? super OrderStatusResult> errorHandler,
                                                          Handler2<? super OrderStatusResult> successHandler) {
        // Dialog text is resolved through the host's context and dictionary.
        StringResources strings = new ContextStringResources(dialogHost.getContext(), dialogHost.getDictionary());
        // The listener gets the cancel action and a reader that takes the order id back out of the
        // dialog's bundle; the reader must use the key that orderIdParam wrote.
        DialogEventListener listener = ButtonClickDialogHandler.create(
                createCancelScreenRequest(dialogHost, close, handler, dialog, rejectHandler, actionType, errorHandler, successHandler),
                bundle -> readOrderId(bundle));
        // ArgumentDialogFactory turns the id into a DataHolder via orderIdParam and builds the
        // dialog from createDialogFactory; the string is the tag given to DialogPresenter with the
        // dialog manager.
        return new DialogPresenter<>(dialogHost.getDialogManager(), "CancelOrderAction.confirmationDialog", listener,
                new ArgumentDialogFactory<>(id -> orderIdParam(id), createDialogFactory(dialogHost, strings)));
    }

    /**
     * Cancels from a ready OrderRequest; the action type is fixed to CANCEL_ORDER, whereas
     * createCancelRequest takes it as an argument.
     */
    public static ValueAction<OrderRequest> createCancelOrderRequest(RequestContext context,
                                                                     Operation<? super ServiceOperation, OrderStatusResult> operation,
                                                                     ResultListener<? super OrderStatusResult> listener) {
        return buildRequest(context, operation, listener, CancelOrderActions::buildCancelOrderAction);
    }

    /**
     * Shared by every request builder here. The converter maps each parameter to a
     * ServiceOperation that yields OrderStatusResult, and the context's error handling builds the
     * returned action from operation, listener and converter.
     */
    public static <P> ValueAction<P> buildRequest(RequestContext context,
                                                  Operation<? super ServiceOperation, OrderStatusResult> operation,
                                                  ResultListener<? super OrderStatusResult> listener,
                                                  Converter<? super P, ? extends ServiceOperation<OrderStatusResult, ?>> request) {
        return context.getErrors()
                .executeSilently(operation, listener, request);
    }

    public static ValueAction<Long> createCancelRequest(RequestContext context,
                                                        ActionType actionType,
                                                        Operation<? super ServiceOperation, OrderStatusResult> operation,
                                                        ResultListener<? super OrderStatusResult> listener) {
        // The action type is captured in the lambda, so every id sent to the returned action is
        // built with that same type.
        return buildRequest(context, operation, listener, request -> buildCancelAction(actionType, request));
    }

    /**
     * Chooses the parameter shape by action type: CANCEL_ORDER wraps the id in an OrderRequest,
     * and any other type wraps it in OrderIdParams. For example, id 42 with CANCEL_ORDER yields
     * OrderStatusParams.create(new OrderRequest(42), CANCEL_ORDER).
     */
    private static ServiceOperation buildCancelAction(ActionType actionType, Long request) {
        return new OrderStatusTask(OrderStatusParams.create(
                actionType == ActionType.CANCEL_ORDER ?
                        new OrderRequest(request) : new OrderIdParams(request),
                actionType));
    }

    private static ServiceOperation buildCancelOrderAction(OrderRequest request) {
        return new OrderStatusTask(OrderStatusParams.create(request, ActionType.CANCEL_ORDER));
    }

    /**
     * Stores the id as a serializable extra under ORDER_ID for the dialog arguments.
     */
    private static DataHolder orderIdParam(Long id) {
        return new SerializableExtra<>(ORDER_ID, id);
    }

    /**
     * Reads back the id stored by orderIdParam, typed as Object.
     */
    private static Object readOrderId(Bundle extras) {
        return SerializableExtra.read(extras, ORDER_ID);
    }

    /**
     * Builds the action that runs after confirmation. The dialog host serves as the request
     * context, and an ActionOnSuccess runs close only when the status result reports checked.
     */
    public static ValueAction<Long> createCancelScreenRequest(BaseAppComponentHelper dialogHost,
                                                              VoidAction close,
                                                              QueryEventHandler<? super FailureType, ? super ServiceOperation> handler,
                                                              QueryEventHandler<? super FailureType, ? super ServiceOperation> dialog,
                                                              RejectHandler<Object> rejectHandler,
                                                              ActionType actionType,
                                                              ErrorHandler<? super OrderStatusResult> errorHandler,
                                                              Handler2<? super OrderStatusResult> successHandler) {
        return createCancelRequestWithSources(handler, dialog, rejectHandler, dialogHost,
                actionType, errorHandler, successHandler, new ActionOnSuccess(close));
    }
}
