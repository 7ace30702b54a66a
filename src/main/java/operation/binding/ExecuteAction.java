package operation.binding;

import app.collect.Converter;
import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.android.lifecycle.StateSaver;
import eu.pelravex.operations.event.QueryEventHandler;

/**
 * Executes an operation for mapped parameters and keeps the last query.
 * - Restore state
 * - Send query
 * - Confirm the current call
 * - Cancel the call of the previous query when the query changes
 */
public class ExecuteAction<Param,Query,Result> implements StateSaver<Query>,ParamExecutable<Param> {

    private Operation<? super Query, Result> operation;
    private Converter<? super Param, ? extends Query> queryMapper;
    private QueryEventHandler<? super Result, ? super Query> resultListener;
    private Query lastQuery;

    public ExecuteAction(Operation<? super Query, Result> operation, Converter<? super Param, ? extends Query> queryMapper, ResultListener<? super Result> resultListener, StateRegistry lifecycle, String baseKey) {
            this(operation,queryMapper,new ListenerAdapter<Result, Query>(resultListener),lifecycle,baseKey);
    }


    public ExecuteAction(Operation<? super Query, Result> operation, Converter<? super Param, ? extends Query> queryMapper, QueryEventHandler<? super Result, ? super Query> resultListener, StateRegistry lifecycle, String baseKey) {
        this.operation = operation;
        this.queryMapper = queryMapper;
        this.resultListener = resultListener;

        // Registers under "OperationAction." plus baseKey, so each instance on one registry needs
        // its own baseKey.
        lifecycle.register("OperationAction."+baseKey,this);

    }

    /**
     * @return handle of the operation for the last query
     */
    private OperationHandle currentHandle(){
        // Each call starts or rebinds the operation for lastQuery, and the handle it returns is
        // used for cancel, execute and confirm.
        return  operation.start(lastQuery,resultListener);
    }

    protected Query toQuery(Param param){
        return queryMapper.convert(param); //conversion to the domain
    }

    /**
     * Execute an action for given parameters
     */
    @Override
    public void execute(Param param) {
        Query query = toQuery(param);

        Query prevQuery = lastQuery;

        // The previous call is cancelled only when the query changes. Executing an equal query
        // again keeps its call.
        if(prevQuery!=null && !prevQuery.equals(query)){
            currentHandle().cancel(); //cancels the call for the previous query
        }

        // Must be set before the next currentHandle call, which works on lastQuery.
        lastQuery = query;

        currentHandle().execute();
    }

    @Override
    public void finish() {
        // lastQuery is null when nothing was executed or restored, so there is nothing to confirm.
        if(lastQuery!=null){
            currentHandle().confirm();
        }
    }

    @Override
    public void onRestoreInstanceState(Query state) {
        lastQuery = state;
        currentHandle(); //binds the listener to the restored query
    }

    @Override
    public Query onSaveInstanceState() {
        return lastQuery;
    }


}
