/*
 * Base view model that acts as the setup callback for VasLogic: when the logic calls setupLogic,
 * the subclass's createObjects builds an object bundle from the logic and action collector, which
 * is kept for getObjects.
 */
package eu.pelravex.vas.logic;

import com.dorrebex.android.base.interfaces.ActionCollector;
import com.dorrebex.android.toolkit.logic.WithLogicSetup;
import com.dorrebex.android.toolkit.logic.viewmodel.BaseLogicViewModel;

public abstract class LogicObjectsViewModel<OBJECTS> extends BaseLogicViewModel<VasLogic> implements WithLogicSetup<VasLogic, ActionCollector> {

    private OBJECTS objects;

    @Override
    public void setupLogic(VasLogic vasLogic, ActionCollector actionCollector) {
        // Each call replaces any bundle built before.
        this.objects = createObjects(vasLogic, actionCollector);
    }

    public abstract OBJECTS createObjects(VasLogic vasLogic, ActionCollector actionCollector);

    // Falls back to a shared placeholder value while no objects have been created yet
    public final OBJECTS getObjects() {
        return objects != null ? objects : (OBJECTS) kotlin.Unit.INSTANCE;
    }
}
