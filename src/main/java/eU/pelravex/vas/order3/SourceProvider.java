/*
 * Interface with one method, which returns a VoidAction for callers to run without arguments.
 */
package eu.pelravex.vas.order3;

import com.dorrebex.android.base.interfaces.VoidAction;

public interface SourceProvider {
    VoidAction source();
}
