/*
 * Listener that receives either a result or an error for one call.
 */
package operation.binding;

public interface ResultErrorListener<Result,Error> extends ResultListener<Result>,ErrorListener<Error> {
}
