/*
 * Adapts a ValueAction to CompletionCallback: when onComplete is called, it executes the action
 * with a null argument.
 */
package app.favourites;

import com.dorrebex.android.base.interfaces.ValueAction;

class CommandRunner implements CompletionCallback {

    private ValueAction<?> command;

    public CommandRunner(ValueAction<?> command) {
        super();
        this.command = command;
    }

    @Override
    public void onComplete() {
        command.execute(null);
    }

}
