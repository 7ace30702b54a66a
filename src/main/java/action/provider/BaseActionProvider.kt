package action.provider

import com.dorrebex.android.actions.impl.ActionFinished
import com.dorrebex.android.logic.event.EventSource

/**
 * The most general view of an action provider: what an [ActionProviderSource] hands out. Its
 * [actionDispatcher] reports every action of the provider that finished, with its result.
 */
public interface BaseActionProvider {

    public fun actionDispatcher(): EventSource<ActionFinished<*, *>>
}
