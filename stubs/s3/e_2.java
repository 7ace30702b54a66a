package s3;

/**
 * Stand-in for the Dynatrace monitoring SDK's action (the SDK is not in the tree and no registry
 * serves it). An action is opened by com.dynatrace.android.agent.l_2.b, reports values with a and
 * is closed with c. Without the monitoring agent there is nowhere to send them, so both do nothing.
 */
public class e_2 {

    /** Reports a value on this action. */
    public void a(String key, String value) {
    }

    /** Leaves (closes) the action. */
    public void c() {
    }
}
