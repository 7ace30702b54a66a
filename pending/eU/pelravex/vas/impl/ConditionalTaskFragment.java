/*
 * Fragment base that builds a ScreenInitializer in initialize, lets subclasses bind work to it,
 * and runs it once the activity is ready. It also reports itself blocked when any registered
 * condition is blocked, so initialize must run before onActivityReady.
 */
package eu.pelravex.vas.impl;

import android.os.Bundle;

import com.dorrebex.android.base.interfaces.VoidAction;
import com.dorrebex.android.toolkit.fragments.InitializerHelper;

import eu.pelravex.vas.fragment.ScreenInitializer;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

import support.BooleanConditionTask;
import support.ConditionCheck;

public abstract class ConditionalTaskFragment extends BaseDynamicFragment implements ConditionCheck {
    private ScreenInitializer loader;
    private List<ConditionCheck> conditions = new ArrayList<>();

    @Override
    public boolean isBlocked() {
        for (ConditionCheck condition : this.conditions) {
            if (condition.isBlocked()) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onActivityReady(Bundle savedInstanceState) {
        super.onActivityReady(savedInstanceState);
        this.loader.execute();
    }

    @Override
    protected void initialize(Bundle state) {
        super.initialize(state);
        // initial is true only when there is no saved state, so a first start and a recreation
        // with a saved Bundle configure the loader differently.
        this.loader = this.createLoader(state == null);
        this.bindLoader(this.loader, state);
    }

    protected abstract void bindLoader(ScreenInitializer loader, Bundle state);

    protected ScreenInitializer createLoader(boolean initial) {
        return new ScreenInitializer(this.getTaskRunner(), initial, this.getChildFragmentManager(), this.requireContext());
    }

    protected void addConditionFor(Function0<Boolean> predicate, VoidAction action) {
        this.addCondition(new BooleanConditionTask(predicate, action));
    }

    protected void addCondition(ConditionCheck condition) {
        this.conditions.add(condition);
    }

    protected void registerSetup(InitializerHelper helper) {
        // Adds swipe-refresh colours and a layout for the refresh container, tied to the activity
        // helper's refresh events.
        helper.addSetup(eu.pelravex.vas.refresh.SwipeRefreshSetup.getColorRes(), eu.pelravex.vas.refresh.SwipeRefreshSetup.fixedLayoutFor(this.getContext(), this.getRefreshContainer(), this.getActivityHelper().createRefreshEvents()));
    }
}
