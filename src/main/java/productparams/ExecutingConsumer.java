/*
 * Adapts a ValueAction to the Acceptor interface, so that each accepted product is passed straight
 * to the wrapped executor's execute method with nothing added.
 */
package productparams;

import com.dorrebex.android.base.interfaces.ValueAction;

import eu.pelravex.vas.amount.Acceptor;

public class ExecutingConsumer<Product> implements Acceptor<Product> {
   private final ValueAction<? super Product> executor;

   public ExecutingConsumer(ValueAction<? super Product> executor) {
      this.executor = executor;
   }

   @Override
   public void accept(Product p) {
      executor.execute(p);
   }
}
