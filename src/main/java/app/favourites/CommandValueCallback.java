/*
 * Adapts a ValueAction to ValueCallback2 by executing the action with each value passed to
 * onValue.
 */
package app.favourites;

import com.dorrebex.android.base.interfaces.ValueAction;

public class CommandValueCallback<T> implements ValueCallback2<T> {
    private ValueAction<? super T> command;

    public CommandValueCallback(ValueAction<? super T> command) {
        super();
        this.command = command;
    }

    @Override
    public void onValue(T param) {
        command.execute(param);
    }
}
