package action.provider

import actions.ActionHandler
import com.dorrebex.android.actions.ActionCaller

/**
 * ActionProvider that also runs actions itself: [dispatch] resolves an action and hands its result
 * to the handlers registered through [get] for the action's class.
 */
public interface ExtendedActionProvider : ActionProvider {

    /**
     * The entry for actions of [actionClass]; handlers added to it get every result of such an
     * action.
     */
    public fun <CALLER : ActionCaller<RESULT>, RESULT> get(actionClass: Class<CALLER>): ProvidedAction<CALLER, RESULT>

    /**
     * Resolves and runs [action]; its result goes to the handlers of its class.
     */
    public fun dispatch(action: ActionCaller<*>)

    public interface ProvidedAction<CALLER : ActionCaller<RESULT>, RESULT> {

        public fun addHandler(handler: ActionHandler<CALLER, RESULT>)
    }
}
