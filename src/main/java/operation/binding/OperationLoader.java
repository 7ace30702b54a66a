/*
 * load converts the parameter into a query, records the query, starts the operation with the
 * listener adapted to a QueryEventHandler, and executes the handle immediately. The recorded
 * queries form the saved state. On restore, they are added back and each one is started with a
 * no-op handler, so a keyed operation can reattach to calls that were still running. Queries are
 * only ever added and never removed.
 */
package operation.binding;

import app.collect.Converter;
import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.android.lifecycle.StateSaver;
import eu.pelravex.operations.event.NoOpHandler;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * Loader that starts an operation for each mapped query and keeps the loaded queries across state saves.
 * Restored queries are bound again without a listener.
 */
public class OperationLoader<Result,Param,Query> implements Loader<Result, Param>,StateSaver<Collection<Query>> {

    /**
     * A HashSet keeps one entry per equal query, so loading the same parameter twice saves it
     * once.
     */
    private Set<Query> loadedQueries = new HashSet<>();
    private final Operation<? super Query,Result> operation;
    private final Converter<? super Param, ? extends Query> queryMapper;

    public OperationLoader(Operation<? super Query,Result> operation, Converter<? super Param, ? extends Query> queryMapper, StateRegistry lifecycle, String baseKey) {
        this.operation = operation;
        this.queryMapper = queryMapper;
        lifecycle.register("OperationBasedLoader."+baseKey,this);
    }

    @Override
    public void load(ResultListener<? super Result> listener, Param param) {
        Query query = queryMapper.convert(param);

        loadedQueries.add(query);

        OperationHandle handle =  operation.start(query,new ListenerAdapter<>(listener));

        // execute runs on every load, even for a query loaded before, so each load dispatches the
        // call again.
        handle.execute();

    }

    @Override
    public void onRestoreInstanceState(Collection<Query> state) {
        loadedQueries.addAll(state);

        for(Query query:state){
            operation.start(query, NoOpHandler.NO_OP); //binds each restored query without a listener
        }
    }

    @Override
    public Collection<Query> onSaveInstanceState() {
        // Returns the live set itself rather than a copy, or null when the set is empty.
        return loadedQueries.isEmpty()?null:loadedQueries;
    }
 }
