/*
 * Request executor keyed by exception class that adds a message for UnknownHostException. execute
 * registers a converter for that key and then runs the base execution. Keys become strings through
 * the class name, and the current key is Exception.
 */
package eu.pelravex.vas.query;

import app.android.resource.MessageIds;
import app.comparators.ExceptionEquality;
import app.view2.StringResources;
import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.vas.action2.ActionBinder;
import eu.pelravex.vas.action2.WindowActionCreator;

import java.net.UnknownHostException;

public class HostResolvingTask<Result, Error>
        extends RequestExecutorBase<Class<? extends Exception>, Exception, Result, Error> {
    public static final Class<? extends Exception> UNKNOWN_HOST_ERROR = UnknownHostException.class;
    private ResultHolder2<Result, Error> store;

    public HostResolvingTask(
            final StateRegistry registry,
            final String viewName,
            final WindowActionCreator<? super String, Result, Error> actions,
            final StringResources msg,
            final ResultHolder2<Result, Error> store) {
        // Exception keys are compared with the library's default exception equality.
        super(registry, viewName, actions, msg, ExceptionEquality.defaultExceptionEquality);
        this.store = store;
    }

    @Override
    public void execute(
            ActionBinder<Class<? extends Exception>, Exception, Result, Error> binding) {
        // Registered before super.execute so the converter is already in place when the base
        // execution runs. The converter comes from store.withDefault around one built from
        // UNKNOWN_HOST_MESSAGE.
        executeWithConverter(binding, UNKNOWN_HOST_ERROR, store.
                withDefault(createResultConverter(MessageIds.UNKNOWN_HOST_MESSAGE)));
        super.execute(binding);
    }

    @Override
    protected int getParamIndex() {
        return MessageIds.PARAM_INDEX;
    }

    @Override
    protected Class<? extends Exception> currentKey() {
        return Exception.class;
    }

    @Override
    protected String keyOf(Class<? extends Exception> errorKind) {
        // getName gives the fully qualified name; for example, UNKNOWN_HOST_ERROR maps to
        // java.net.UnknownHostException.
        return errorKind.getName();
    }
}
