/*
 * Builds instances of a given class through reflection, either via its no-argument constructor or,
 * when a Bitmap.Config was supplied, via a constructor taking that config.
 */
package app.image2;

import android.graphics.Bitmap;

import java.lang.reflect.InvocationTargetException;

public class ReflectiveInstanceCreator<T> implements InstanceCreator<T> {
    private final Bitmap.Config config;
    private final Class<? extends T> type;

    public ReflectiveInstanceCreator(Class<? extends T> cls) {
        this(cls, null);
    }

    public ReflectiveInstanceCreator(Class<? extends T> cls, Bitmap.Config config2) {
        type = cls;
        config = config2;
    }

    @Override
    public T create() throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        Bitmap.Config config2 = config;
        // A null config selects newInstance(); otherwise getConstructor must find a public
        // constructor with a single Bitmap.Config parameter.
        return config2 == null ? type.newInstance() : type.getConstructor(new Class[]{Bitmap.Config.class}).newInstance(new Object[]{config2});
    }
}
