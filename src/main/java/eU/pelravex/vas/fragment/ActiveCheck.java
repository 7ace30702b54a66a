package eu.pelravex.vas.fragment;

import com.dorrebex.android.logic.event.EventFilter;

import eu.pelravex.vas.auth.Registrable;

/**
 * Filter that passes only registered Registrables; the shared INSTANCE holds no state.
 */
public class ActiveCheck implements EventFilter<Registrable> {

    public static final ActiveCheck INSTANCE = new ActiveCheck();

    /**
     * Returns boolean value indication whatever event handler should handle an event.
     *
     * @param event event
     * @return result indicating whatever event handler should handle an event
     */
    @Override
    public boolean accepts(Registrable event) {
        // event must not be null.
        return event.isRegistered();
    }
}
