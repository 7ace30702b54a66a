package s3;

/**
 * Stand-in for the Dynatrace monitoring SDK's user action as handed to a modifier
 * (com.dynatrace.android.agent.l_2.i): a reports a value, b a debug line, c an event,
 * setActionName renames the action.
 * Without the monitoring agent nothing is sent.
 */
public interface i_2 {

    void a(String key, String value);

    void b(String message);

    void c(String event);

    void setActionName(String name);
}
