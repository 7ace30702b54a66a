/*
 * Base for steps with a no-op prepare hook and four config getters that return null unless a
 * subclass overrides them.
 */
package app.camera.actions;

import androidx.camera.core.impl.G_2;

public abstract class Operation {
    public void prepare() {}
    public G_2 getPrimaryConfig() { return null; }
    public G_2 getSecondaryConfig() { return null; }
    public G_2 getTertiaryConfig() { return null; }
    public G_2 getQuaternaryConfig() { return null; }
}
