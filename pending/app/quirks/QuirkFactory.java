/*
 * Builds a fresh list of quirk instances for the current device. Each quirk class's static check
 * reads Build values at call time, and one instance is added only when that check returns true.
 * The order of the list follows the order of these checks.
 */
package app.quirks;

import androidx.camera.core.impl.Quirk;

import java.util.ArrayList;
import java.util.List;

public class QuirkFactory {

    static List<Quirk> createQuirks() {
        List<Quirk> quirks = new ArrayList<>();

        // DisabledQuirk and NeverQuirk report false unconditionally, so neither this block nor the
        // NeverQuirk one ever adds an instance.
        if (DisabledQuirk.isAffected()) {
            quirks.add(new DisabledQuirk());
        }
        if (ImageCaptureQuirk.isAffected()) {
            quirks.add(new ImageCaptureQuirk());
        }
        if (NeverQuirk.isAffected()) {
            quirks.add(new NeverQuirk());
        }
        if (FlashQuirk.isAffected()) {
            quirks.add(new FlashQuirk());
        }
        if (SurfaceQuirk.isAffected()) {
            quirks.add(new SurfaceQuirk());
        }
        if (SamsungModelQuirk.isAffected()) {
            quirks.add(new SamsungModelQuirk());
        }
        if (PositivoTwistQuirk.isPositivoTwist()) {
            quirks.add(new PositivoTwistQuirk());
        }
        if (PreviewQuirk.isAffected()) {
            quirks.add(new PreviewQuirk());
        }
        if (ExposureQuirk.isAffected()) {
            quirks.add(new ExposureQuirk());
        }
        if (SonyG3125Quirk.isSonyG3125()) {
            quirks.add(new SonyG3125Quirk());
        }
        if (SamsungApi29Quirk.isAffected()) {
            quirks.add(new SamsungApi29Quirk());
        }
        // Added whenever SDK_INT is below 34: level 33 adds it, level 34 does not.
        if(Api34Quirk.isAffected()){
            quirks.add(new Api34Quirk());
        }
        if(OrientationQuirk.isAffected()){
            quirks.add(new OrientationQuirk());
        }
        if (AspectQuirk.isAffected()) {
            quirks.add(new AspectQuirk());
        }
        if(LegacyCameraQuirk.isAffected()){
            quirks.add(new LegacyCameraQuirk());
        }
        if(TorchQuirk.isAffected()){
            quirks.add(new TorchQuirk());
        }
        if (ZoomQuirk.isAffected()){
            quirks.add(new ZoomQuirk());
        }
        return quirks;
    }
}
