/*
 * Gives callers a CartModule without tying them to how it is created.
 */
package app.cart;

public interface ModuleProvider {

	CartModule getModule();
}
