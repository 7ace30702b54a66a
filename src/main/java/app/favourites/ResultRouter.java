/*
 * Splits selectables by whether they are selected: selected ones go to the success callback's
 * onValue, and all others go to the failure receiver.
 */
package app.favourites;

import ui.product.ValueConsumer;
import ui.product.Selectable;

class ResultRouter<T extends Selectable> implements ValueConsumer<T> {

    private ValueCallback2<? super T> successHandler;

    private ResultReceiver2<? super T> failureHandler;

    public ResultRouter(ValueCallback2<? super T> successHandler,
            ResultReceiver2<? super T> failureHandler) {
        super();
        this.successHandler = successHandler;
        this.failureHandler = failureHandler;
    }

    @Override
    public void accept(T selectable) {
        // Each item reaches exactly one of the two handlers.
        if (selectable.isSelected()) {
            successHandler.onValue(selectable);
        } else {
            failureHandler.receive(selectable);
        }
    }
}
