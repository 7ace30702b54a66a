package eu.pelravex.vas.action2;

import operation.binding.ResultErrorListener;

/**
 * Executor whose result comes synchronously from process.
 */
public abstract class TransformingExecutor<P, T, E> extends AbstractActionCallback<P, T, E> {
    protected TransformingExecutor(ResultErrorListener<? super T, ? super E> callback) {
        super(callback);
    }

    /**
     * If process throws, succeed is not called and the exception goes to the caller.
     */
    @Override
    public void execute(P param) {
        T result = this.process(param);
        this.succeed(result);
    }

    protected abstract T process(P param);
}
