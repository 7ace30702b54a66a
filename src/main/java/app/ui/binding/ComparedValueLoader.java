/*
 * Runs an id-based action whose parameter is built from an id and an address. When the validator
 * reports valid, execute first sends the current address through a subscription made in the
 * constructor. The base execution then runs once that subscription delivers a result. Otherwise
 * the base execution runs at once. buildParam, left to subclasses, combines the id with the
 * address read when the parameter is loaded.
 */
package app.ui.binding;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.base.interfaces.ValueGetter;

import eu.pelravex.vas.query.ResultSubscriberFactory;

import order.AbstractIdAction;
import order.HasNumber;

public abstract class ComparedValueLoader<Result, Param, Address> extends AbstractIdAction<Result, Param> {

    private ValueGetter<? extends Address> addressProvider;
    private Validatable validator;
    private ValueAction<? super Address> callback2;

    protected ComparedValueLoader(ValueAction<? super Param> callback, HasNumber idSource,
                                  ValueGetter<? extends Address> addressProvider,
                                  Validatable addressValidator,
                                  ResultSubscriberFactory<? super Address, ?> addressSubscriberWithResult) {
        super(callback, idSource);
        this.addressProvider = addressProvider;
        this.validator = addressValidator;
        // The delivered value is ignored; its arrival alone continues the execution.
        callback2 = addressSubscriberWithResult.subscribe(address -> onAddress(address));
    }

    private Address getAddress() {
        return addressProvider.getValue();
    }

    private void onAddress(Object empty) {
        // Calls the base execute, not this class's, so the address is not validated and sent
        // again.
        super.execute();
    }

    @Override
    protected Param loadParam(long id) {
        return buildParam(id, getAddress());
    }

    @Override
    public void execute() {
        // A valid address is handed on first; its result continues the execution
        if (validator.isValid()) {
            callback2.execute(getAddress());
        } else {
            super.execute();
        }
    }


    protected abstract Param buildParam(long id, Address address);
}
