/*
 * Routes a Toggleable result to one of five targets by testing its states in a fixed order.
 * Checked goes to successHandler.onResult, then active to valueHandler, then enabled to
 * cancelHandler, then visible to failureHandler. A result with none of these states goes to
 * successHandler.onCancel.
 */
package app.favourites;

import eu.pelravex.vas.common.Toggleable;
import operation.binding.ResultListener;

class ResultDispatcher<P> implements ResultListener<Toggleable<P>> {

    private ProductResultHandler<? super P> successHandler;

    private Action3 failureHandler;

    private ValueHandler<? super P> valueHandler;

    private CancelListener cancelHandler;

    public ResultDispatcher(ProductResultHandler<? super P> successHandler,
            ValueHandler<? super P> valueHandler, CancelListener cancelHandler,
            Action3 failureHandler) {
        super();
        this.successHandler = successHandler;
        this.failureHandler = failureHandler;
        this.valueHandler = valueHandler;
        this.cancelHandler = cancelHandler;
    }

    @Override
    public void onResult(Toggleable<P> result) {
        // The order matters: a result that is both checked and active reaches only successHandler.
        // For example, checked false, active false and enabled true calls cancelHandler, which
        // receives no value.
        if (result.isChecked()) {
            successHandler.onResult(result.getSelected());
        } else if (result.isActive()) {
            valueHandler.handle(result.getSelected());
        } else if (result.isEnabled()) {
            cancelHandler.onCancel();
        } else if (result.isVisible()) {
            failureHandler.run();
        } else {
            successHandler.onCancel(result.getSelected());
        }
    }

}
