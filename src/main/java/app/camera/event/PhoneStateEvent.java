package app.camera.event;

/**
 * The phone call state (a TelephonyManager EXTRA_STATE_* value) reported by the phone state
 * receiver.
 */
public final class PhoneStateEvent {
    private final String state;

    public PhoneStateEvent(String state) {
        this.state = state;
    }

    public String getState() {
        return state;
    }

    @Override
    public String toString() {
        return "PhoneStateEvent(state=" + state + ")";
    }
}
