/*
 * An unchecked exception, visible only within the package, that carries only a message.
 */
package app.crypto3;

final class InternalLoaderException extends RuntimeException {

  InternalLoaderException(final String msg) {
    super(msg);
  }
}
