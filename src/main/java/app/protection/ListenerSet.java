/*
 * Collects the objects passed to onResult into an insertion-ordered set guarded by its own lock.
 * It tells subclasses of each addition through onListenersChanged, and notifyListeners calls a
 * block with each stored object and a result.
 */
package app.protection;

import java.util.Iterator;
import java.util.LinkedHashSet;

public abstract class ListenerSet implements ResultCallback2 {
   public final LinkedHashSet listeners = new LinkedHashSet();

   public abstract void onListenersChanged();

   @Override
   public final void onResult(Object result) {
      // Equal objects are stored once. onListenersChanged runs after the lock is released, even
      // when nothing new was added.
      synchronized (this.listeners) {
         this.listeners.add(result);
      }

      this.onListenersChanged();
   }

   public final void notifyListeners(Object result, kotlin.jvm.functions.Function2 notifyBlock) {
      synchronized(this.listeners) {
         // The lock is held for the whole loop, so an onResult call from another thread waits
         // until every block call returns.
         Iterator iterator = this.listeners.iterator();

         while(iterator.hasNext()) {
            Object it = iterator.next();
            notifyBlock.invoke(it, result);
         }

         kotlin.Unit unitValue = kotlin.Unit.INSTANCE;
      }
   }
}
