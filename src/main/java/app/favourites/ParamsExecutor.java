/*
 * Executes the command with the value returned by param.withFlag(true, param) rather than with the
 * params as received. setCommand can replace the target command at any time.
 */
package app.favourites;

import com.dorrebex.android.base.interfaces.ValueAction;

import eu.pelravex.vas.common.ParamsModifier;

class ParamsExecutor<Params extends ParamsModifier<Params>> implements
        ParamsConsumer<Params> {
    private ValueAction<? super Params> command;

    public ParamsExecutor(ValueAction<? super Params> command) {
        super();
        this.command = command;
    }

    void setCommand(ValueAction<? super Params> command) {
        this.command = command;
    }

    @Override
    public void accept(Params param) {
        Params newParam = param.withFlag(true, param);
        command.execute(newParam);
    }

}
