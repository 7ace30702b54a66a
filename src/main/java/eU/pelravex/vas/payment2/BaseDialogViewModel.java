/*
 * Keeps the command a dialog acts on in a state flow and reports the user's choice. setCommand
 * must store a non-null command when the dialog opens. The negative and positive clicks then pass
 * that command, with a matching Sentiment, to the subclass's onDialogResult.
 */
package eu.pelravex.vas.payment2;

import android.os.Parcelable;

import eu.pelravex.vas.feedback.Sentiment;

import kotlinx.coroutines.flow.MutableStateFlow;

public abstract class BaseDialogViewModel {
    private final MutableStateFlow<Parcelable> command;

    public BaseDialogViewModel(MutableStateFlow<Parcelable> command) {
        this.command = command;
    }

    /**
     * Reads the current command and throws IllegalArgumentException when none has been set, so a
     * click before setCommand fails at once.
     */
    private final Parcelable requireCommand() {
        Object result = this.command.getValue();
        if(result != null) {
            return (Parcelable) result;
        }
        else {
            throw new IllegalArgumentException("cmd must be set on dialog open");
        }
    }

    public final void setCommand(Parcelable cmd) {
        this.command.setValue(cmd);
    }

    public abstract void onDialogResult(Sentiment sentiment, Parcelable command);

    public final void onNegativeClick() {
        this.onDialogResult(Sentiment.NEGATIVE, this.requireCommand());
    }

    public final void onPositiveClick() {
        this.onDialogResult(Sentiment.POSITIVE, this.requireCommand());
    }
}
