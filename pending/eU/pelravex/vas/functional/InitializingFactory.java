package eu.pelravex.vas.functional;

import collect.ParamFactory;
import com.dorrebex.android.base.interfaces.ValueAction;

/**
 * Builds an object, then runs an initializer chosen from the created object itself.
 */
public class InitializingFactory<Created, Param> implements ParamFactory<Created, Param> {

    private final ParamFactory<? extends Created, ? super Param> factory;
    private final ParamFactory<? extends ValueAction<? super Param>, ? super Created> initializer;

    public InitializingFactory(ParamFactory<? extends Created, ? super Param> factory, ParamFactory<? extends ValueAction<? super Param>, ? super Created> initializer) {
        this.factory = factory;
        this.initializer = initializer;
    }

    public static <Created, Param> ParamFactory<Created, Param> of(ParamFactory<? extends Created, ? super Param> factory,
            ParamFactory<? extends ValueAction<? super Param>, ? super Created> initializer) {
        return new InitializingFactory<Created, Param>(factory, initializer);
    }

    @Override
    public Created create(Param param) {
        // The factory runs first, so the initializer can be chosen from the finished object.
        Created created = this.factory.create(param);
        // The initializer factory gets the created object and returns an action. That action gets
        // the original parameter.
        this.initializer.create(created).execute(param);
        // The same instance the factory returned, after initialization.
        return created;
    }

}
