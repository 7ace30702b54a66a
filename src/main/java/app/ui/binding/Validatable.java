/*
 * Declares a single yes-or-no check, isValid, for implementers.
 */
package app.ui.binding;

public interface Validatable {

    boolean isValid();
}
