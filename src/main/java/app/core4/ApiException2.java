package app.core4;

/**
 * Checked exception that carries only a message, with no cause attached.
 */
public final class ApiException2 extends Exception {
   public ApiException2(String message) {
      super(message);
   }
}
