package dialogs;

import eu.pelravex.vas.action2.ActionSource;
import eu.pelravex.vas.feedback.Sentiment;

import android.os.Parcelable;

/**
 * A dialog button: its title, its tone and the action it starts (declared nowhere; written from
 * entity.LabeledAction, which implements it, and article2.ActionGroup, which copies title and action
 * of each; MessageDialogFragment passes the buttons in its arguments, so they are Parcelable).
 */
public interface DialogButton extends Parcelable, ActionSource {
    String getTitle();

    Sentiment getTone();
}
