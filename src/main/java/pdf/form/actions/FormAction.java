/*
 * Single-method contract for an action triggered through apply, taking no arguments and returning
 * nothing.
 */
package pdf.form.actions;

public interface FormAction {

    void apply();
}
