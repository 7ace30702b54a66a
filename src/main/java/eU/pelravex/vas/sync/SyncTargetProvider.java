/*
 * Supplies the target that SyncManager fills with entries during a run.
 */
package eu.pelravex.vas.sync;

public interface SyncTargetProvider<T extends SyncTarget> {

    T getTarget();
}
