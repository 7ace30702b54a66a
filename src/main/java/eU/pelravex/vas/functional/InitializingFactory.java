/*
 * Factory that creates an object with one factory and then runs a setup action on it, passing the
 * same parameter to both steps.
 */
package eu.pelravex.vas.functional;

import app.collect.Factory;
import com.dorrebex.android.base.interfaces.ValueAction;

public class InitializingFactory<Created, Param> implements Factory<Created, Param> {

    private final Factory<? extends Created, ? super Param> factory;
    private final Factory<? extends ValueAction<? super Param>, ? super Created> initializer;

    public InitializingFactory(Factory<? extends Created, ? super Param> factory, Factory<? extends ValueAction<? super Param>, ? super Created> initializer) {
        this.factory = factory;
        this.initializer = initializer;
    }

    public static <Created, Param> Factory<Created, Param> of(Factory<? extends Created, ? super Param> factory,
            Factory<? extends ValueAction<? super Param>, ? super Created> initializer) {
        return new InitializingFactory<Created, Param>(factory, initializer);
    }

    @Override
    public Created create(Param param) {
        Created created = this.factory.create(param);
        // The initializer factory is given the new object and returns an action, which runs with
        // the original parameter before the object is returned; create(p) calls factory.create(p),
        // then initializer.create(obj).execute(p).
        this.initializer.create(created).execute(param);
        return created;
    }

}
