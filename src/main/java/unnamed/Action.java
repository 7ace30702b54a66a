package unnamed;

import com.dorrebex.android.actions.ActionCaller;

/**
 * An action of the legacy app whose execution ends with a RESULT; its resolver is named with
 * DefaultResolver and runs through the toolkit's action provider.
 */
public interface Action<RESULT> extends ActionCaller<RESULT> {
}
