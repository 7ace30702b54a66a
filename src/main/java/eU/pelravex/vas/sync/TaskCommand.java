/*
 * Adapts a SyncTask to a VoidAction: execute calls the task's run method directly on the calling
 * thread.
 */
package eu.pelravex.vas.sync;

import com.dorrebex.android.base.interfaces.VoidAction;

public class TaskCommand implements VoidAction {

    private final SyncTask task;

    public TaskCommand(SyncTask task) {
        this.task = task;
    }

    @Override
    public void execute() {
        task.run();
    }

}
