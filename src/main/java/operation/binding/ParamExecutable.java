package operation.binding;

import com.dorrebex.android.base.interfaces.ValueAction;

/**
 * Action run with a parameter that can also confirm its last operation through finish.
 */
public interface ParamExecutable<Param> extends ValueAction<Param>, Finishable {
}
