/*
 * Reports a command's outcome to the user as a short toast and signals that the flow is finished.
 * onResult shows the success message when the result is checked and the failure message otherwise,
 * then calls the completion callback. handle reacts to a query failure by showing only the failure
 * message, without calling completion.
 */
package app.favourites;

import android.content.Context;

import app.android.resource.MessageIds;
import app.view2.StringResources;

import eu.pelravex.operations.event.QueryEventHandler;
import eu.pelravex.vas.matchers.Checkable2;
import eu.pelravex.vas.query.FailureType;
import eu.pelravex.vas.query.ServiceOperation;
import eu.pelravex.vas.util.ViewUtils;

import operation.binding.OperationHandle;
import operation.binding.ResultListener;

public class CommandResultHandler implements ResultListener<Checkable2>,
        QueryEventHandler<FailureType, ServiceOperation> {

    private CompletionCallback completion;

    private StringResources resources;

    private Context context;

    public CommandResultHandler(CompletionCallback completion, StringResources resources,
            Context context) {
        super();
        this.completion = completion;
        this.resources = resources;
        this.context = context;
    }

    private void showError() {
        ViewUtils.showShortToast(resources.getString(MessageIds.commandFailedMessage), context);
    }

    @Override
    public void onResult(Checkable2 result) {
        if (result.isChecked()) {
            ViewUtils.showShortToast(resources.getString(MessageIds.commandSucceededMessage),
                    context);
        } else {
            showError();
        }
        // This runs after either toast, so completion fires for both checked and unchecked
        // results.
        completion.onComplete();
    }

    @Override
    public void handle(FailureType failure, OperationHandle handle,
            ServiceOperation originalRequest) {
        // Completion is not invoked on this failure path, unlike in onResult.
        showError();

    }

}
