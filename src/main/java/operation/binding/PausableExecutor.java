/*
 * Runs each action immediately while enabled and queues it while disabled. Re-enabling replays the
 * queued actions in the order they were added.
 */
package operation.binding;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.base.interfaces.VoidAction;

import java.util.ArrayList;
import java.util.List;

public class PausableExecutor implements ValueAction<VoidAction> {

    private List<VoidAction> queue = new ArrayList<>();
    private boolean enabled = true;

    private void flush(){
        // The queue is copied and cleared first, so if a replayed action disables the executor,
        // the remaining actions are queued again instead of being run or lost.
        List<VoidAction> list = new ArrayList<>(queue);
        queue.clear();

        for(VoidAction action:list){
            execute(action);
        }

    }

    @Override
    public void execute(VoidAction action) { //VoidAction - command object
        if(enabled){
            action.execute();
        } else{
            queue.add(action);
        }
    }

    /**
     * Enabling while already enabled still calls flush, which then finds the queue empty because
     * actions are queued only while disabled.
     */
    public void setEnabled(boolean enabled){
        this.enabled = enabled;
        if(enabled){
            flush();
        }
    }
}
