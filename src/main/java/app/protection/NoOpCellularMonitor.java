/*
 * Implements Runnable2 with a run that does nothing; CellularMonitor uses it above API level 31.
 */
package app.protection;

public final class NoOpCellularMonitor implements Runnable2 {
   @Override
   public final void run() {
   }
}
