package app.empty;

import com.zennotor.vcc.android.rest.MessageInfo;

/**
 * Published when the server closes the interaction; carries the closing reason parsed from the
 * callback's reasonCode. The message is null when the callback had no reasonCode.
 */
public final class InteractionClosingEvent {
    private final MessageInfo message;

    public InteractionClosingEvent(MessageInfo message) {
        this.message = message;
    }

    public MessageInfo getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "InteractionClosingEvent(message=" + message + ")";
    }
}
