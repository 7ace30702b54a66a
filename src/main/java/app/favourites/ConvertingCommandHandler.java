/*
 * Accepts a product, converts it to command parameters with the supplied factory, and executes the
 * command with the converted value. The conversion runs again on every accept call.
 */
package app.favourites;

import app.collect.Factory;

import com.dorrebex.android.base.interfaces.ValueAction;

import eu.pelravex.vas.amount.Acceptor;

class ConvertingCommandHandler<Product, Params> implements Acceptor<Product> {
    private ValueAction<? super Params> command;

    private Factory<? extends Params, ? super Product> converter;

    public ConvertingCommandHandler(ValueAction<? super Params> command,
            Factory<? extends Params, ? super Product> converter) {
        super();
        this.command = command;
        this.converter = converter;
    }

    @Override
    public void accept(Product param) {
        Params newParam = converter.create(param);
        command.execute(newParam);
    }
}
