/*
 * Pairs a ValueAction with a Finishable so they act as one ParamExecutable. execute forwards the
 * parameter to the action, finish forwards to the task, and the two calls share no state.
 */
package eu.pelravex.vas.query;

import com.dorrebex.android.base.interfaces.ValueAction;
import operation.binding.Finishable;
import operation.binding.ParamExecutable;

public class ParamTask<Param> implements ParamExecutable<Param> {
    private ValueAction<? super Param> executor;
    private Finishable task;

    public ParamTask(ValueAction<? super Param> executor, Finishable task) {
        this.executor = executor;
        this.task = task;
    }

    @Override
    public void execute(Param param) {
        executor.execute(param);
    }

    @Override
    public void finish() {
        task.finish();
    }
}
