/*
 * Reorders session output entries by the class each surface's g() returns. Preview comes first,
 * MediaCodec last, and everything else in between. Sorting happens only if the always-enabled
 * quirk was registered at construction; otherwise lists are left untouched.
 */
package app.camera2;

import camera.quirks.AlwaysEnabledQuirk;
import camera.quirks.QuirkRegistry;

import android.media.MediaCodec;

import androidx.camera.core.Preview;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.SessionConfig;

import java.util.Collections;
import java.util.List;

public class SurfaceSorter {
    private final boolean enabled;

    public SurfaceSorter() {
        this.enabled = QuirkRegistry.getQuirk(AlwaysEnabledQuirk.class) != null;
    }

    /**
     * Lower values sort first: Preview surfaces get 0, MediaCodec surfaces 2, all others 1.
     */
    private int getSurfacePriority(DeferrableSurface surface) {
        if (surface.g() == MediaCodec.class) {
            return 2;
        }
        if (surface.g() == Preview.class) {
            return 0;
        }
        return 1;
    }

    private int compareByPriority(SessionConfig.e_2 surface0, SessionConfig.e_2 surface1) {
        int priority0 = getSurfacePriority(surface0.e());
        int priority1 = getSurfacePriority(surface1.e());
        // Priorities lie in 0 to 2, so the difference cannot overflow. A negative result puts
        // surface0 first.
        return priority0 - priority1;
    }

    public void sortByPriority(List<SessionConfig.e_2> surfaceList) {
        if (!enabled) {
            return;
        }
        // Collections.sort is stable, so entries of equal priority keep their relative order. The
        // list is sorted in place and must be modifiable.
        Collections.sort(surfaceList, (t0, t1) -> compareByPriority(t0, t1));
    }
}
