/*
 * Runs a clear-command-cache request. An absent or empty id list clears the fetcher entirely; a
 * non-empty list asks the fetcher to fetch just those ids in the request's app context. The nested
 * factory gives every task it creates the same fetcher.
 */
package eu.pelravex.vas.cache;

import com.dorrebex.android.base.interfaces.ValueAction;

import eu.pelravex.android.utils.collection.CollectionUtils;
import eu.pelravex.vas.action2.TransformingExecutor;
import eu.pelravex.vas.action2.WindowActionCreator;
import eu.pelravex.vas.context.ContextUtils;
import eu.pelravex.vas.context.AppContext;
import operation.binding.ResultErrorListener;

import java.util.List;

public class ClearCommandCacheTask extends TransformingExecutor<CommandCacheRequest, Void, Void> {

    private final CommandFetcher fetcher;

    public ClearCommandCacheTask(ResultErrorListener<? super Void, ? super Void> result, CommandFetcher fetcher) {
        super(result);
        this.fetcher = fetcher;
    }

    private void fetchAndStore(AppContext context, List<String> commandIds) {
        fetcher.fetch(commandIds, context);
    }

    @Override
    protected Void process(CommandCacheRequest param) {
        // A null request is ignored; the task always completes with null.
        if (param != null) {
            List<String> commandIds = param.getCommandIds();
            if (CollectionUtils.isNullOrEmpty(commandIds)) {
                fetcher.clear();
            } else {
                fetchAndStore(ContextUtils.appContextOf(param.getParam()), commandIds);
            }
        }
        return null;
    }

    public static class TaskFactory implements WindowActionCreator<CommandCacheRequest, Void, Void> {

        private final CommandFetcher fetcher;

        public TaskFactory(CommandFetcher fetcher) {
            this.fetcher = fetcher;
        }

        @Override
        public ValueAction<? super CommandCacheRequest> createAction(ResultErrorListener<? super Void, ? super Void> result, int number) {
            return new ClearCommandCacheTask(result, fetcher);
        }
    }
}
