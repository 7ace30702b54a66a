package unnamed;

import com.dorrebex.android.actions.ActionCallback;

/**
 * Receives the result a BaseActionResolver returns.
 */
public interface ResultCallback<RESULT> extends ActionCallback<RESULT> {
}
