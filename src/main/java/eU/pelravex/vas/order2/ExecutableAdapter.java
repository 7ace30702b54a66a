/*
 * Adapts a ValueAction to ProductConsumer: each product given to accept is handed unchanged to the
 * action's execute method.
 */
package eu.pelravex.vas.order2;

import com.dorrebex.android.base.interfaces.ValueAction;

public class ExecutableAdapter<P> implements ProductConsumer<P> {

    private final ValueAction<? super P> accept;

    public ExecutableAdapter(ValueAction<? super P> accept) {
        this.accept = accept;
    }

    @Override
    public void accept(P product) {
        this.accept.execute(product);
    }
}
