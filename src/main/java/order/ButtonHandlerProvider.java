/*
 * Supplies a no-argument action through getButtonHandler.
 */
package order;

import com.dorrebex.android.base.interfaces.VoidAction;

public interface ButtonHandlerProvider {
    VoidAction getButtonHandler();
}
