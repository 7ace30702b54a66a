/*
 * Connects a product choice to a result chain: execute passes the product to a consumer, onConfirm
 * completes the chain with a null result, and onCancel cancels it. The nested Factory makes one
 * executor per window and then asks a subclass for that executor's consumer. It hands the subclass
 * the executor as parent, which is an OrderCallback whose two methods end the chain. The consumer
 * is null from construction until its assignment in createAction, so execute must not run before
 * createAction returns.
 */
package eu.pelravex.vas.order2;

import activity.VasActivityLauncher;

import operation.binding.ResultErrorListener;

import com.dorrebex.android.base.interfaces.ValueAction;

import eu.pelravex.vas.action2.AbstractActionCallback;
import eu.pelravex.vas.action2.WindowActionCreator;
import eu.pelravex.vas.context.ContextData;
import eu.pelravex.vas.intent.WindowActionFactory;

import app.intent.callers.IntentLauncher;

public class ProductExecutor<Product> extends AbstractActionCallback<Product, Void, Void> implements OrderCallback {

    /**
     * Must be non-null whenever execute runs; the factory path replaces the null that it gives to
     * the constructor.
     */
    private ProductConsumer<? super Product> consumer;

    public ProductExecutor(ResultErrorListener<? super Void, ? super Void> next, ProductConsumer<? super Product> consumer) {
        super(next);
        this.consumer = consumer;
    }

    @Override
    public void onConfirm() {
        // Void allows only null as the result value.
        succeed(null);
    }

    @Override
    public void onCancel() {
        cancel();
    }

    @Override
    public void execute(Product product) {
        consumer.accept(product);
    }

    /**
     * Keeps the four collaborators from its constructor and passes the same instances to
     * createExecutor for every window it serves.
     */
    public abstract static class Factory<Product> implements WindowActionCreator<Product, Void, Void> {

        private WindowActionFactory resources;
        private ContextData service;
        private VasActivityLauncher logger;
        private IntentLauncher scheduler;

        protected Factory(WindowActionFactory resources,
                          ContextData service,
                          VasActivityLauncher logger,
                          IntentLauncher scheduler) {
            this.resources = resources;
            this.service = service;
            this.logger = logger;
            this.scheduler = scheduler;
        }

        @Override
        public ValueAction<? super Product> createAction(ResultErrorListener<? super Void, ? super Void> listener, int window) {
            // the consumer needs the executor, so it is attached after construction
            ProductExecutor<Product> executor = new ProductExecutor<>(listener, null);
            // The window name is the executor's class name plus the window number, for example
            // "eu.pelravex.vas.order2.ProductExecutor2" for window 2. The consumer is null until
            // this line runs.
            executor.consumer = createExecutor(executor, resources, service, executor.getClass()
                                                                                     .getName() + window, scheduler, logger);
            return executor;
        }

        /**
         * Subclasses return the consumer that execute feeds; window is the name built in
         * createAction, and the launchers arrive as windowLauncher then activityLauncher.
         */
        protected abstract ProductConsumer<? super Product> createExecutor(ProductExecutor<Product> parent,
                                                                           WindowActionFactory resources,
                                                                           ContextData contextData,
                                                                           String window,
                                                                           IntentLauncher windowLauncher,
                                                                           VasActivityLauncher activityLauncher);
    }
}
