/*
 * Base for actions that run by handing an Intent to an IntentSender2. Subclasses supply only
 * createIntent, and execute builds a fresh intent on each call and passes it to the sender given
 * at construction.
 */
package app.capture;

import android.content.Intent;

import eu.pelravex.vas.action2.ActionDescriptor;

public abstract class IntentAction implements ActionDescriptor {
    private IntentSender2 sender;

    protected abstract Intent createIntent();

    protected IntentAction(IntentSender2 sender) {
        this.sender = sender;
    }

    @Override // eu.pelravex.vas.action2.ActionDescriptor
    public void execute() {
        IntentSender2 intentSender2 = this.sender;
        // A null sender from the constructor fails here with NullPointerException, not when the
        // action is built.
        intentSender2.sendIntent(createIntent());
    }
}
