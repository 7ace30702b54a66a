/*
 * Reports display rotation in degrees to a subclass: start stores the display, enables a sensor
 * listener and dispatches the current rotation at once, and the listener dispatches again only
 * when the display's rotation differs from the last one it saw. stop disables the listener and
 * clears the display.
 */
package ui.display;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.Display;
import android.view.OrientationEventListener;

public abstract class OrientationTracker
{
    /**
     * Maps the display rotation constants 0 to 3 to degrees, e.g. 1 gives 90.
     */
    static final SparseIntArray ROTATION_DEGREES = new SparseIntArray();

    static
    {
        ROTATION_DEGREES.put(0, 0);
        ROTATION_DEGREES.put(1, 90);
        ROTATION_DEGREES.put(2, 180);
        ROTATION_DEGREES.put(3, 270);
    }

    private final OrientationEventListener orientationListener;
    private int rotation = 0;

    Display display;

    public OrientationTracker(Context context)
    {
        orientationListener = new OrientationEventListener(context)
        {
            // Starts at -1 so the first reading always dispatches; stop and start do not reset it.
            private int lastRotation = -1;

            @Override
            public void onOrientationChanged(int orientation)
            {
                // -1 is the unknown orientation reported when the device lies flat; a null display
                // means the tracker is stopped or not yet started.
                if (orientation == -1 ||
                        OrientationTracker.this.display == null)
                {
                    return;
                }
                final int newRotation = OrientationTracker.this.display.getRotation();
                if (lastRotation != newRotation)
                {
                    lastRotation = newRotation;
                    dispatchRotation(ROTATION_DEGREES.get(newRotation));
                }
            }
        };
    }

    public void stop()
    {
        orientationListener.disable();

        display = null;
    }

    void dispatchRotation(int rotation)
    {
        // Stored before the callback so getRotation inside onRotationChanged returns the new
        // value.
        this.rotation = rotation;
        onRotationChanged(rotation);
    }

    public void start(Display display)
    {
        this.display = display;
        orientationListener.enable();
        // The display must be non-null or this line throws NullPointerException.
        dispatchRotation(ROTATION_DEGREES.get(this.display.getRotation()));
    }

    public int getRotation()
    {
        return rotation;
    }

    public abstract void onRotationChanged(int degree);
}
