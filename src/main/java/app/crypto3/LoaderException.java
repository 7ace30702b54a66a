/*
 * A public unchecked exception, thrown either with a message or without one.
 */
package app.crypto3;

public class LoaderException extends RuntimeException {

  public LoaderException() {
    super();
  }

  public LoaderException(final String message) {
    super(message);
  }
}
