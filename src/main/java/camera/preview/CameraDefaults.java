/*
 * Shares a 4:3 AspectRatio constant, already in lowest terms and taken from the of cache.
 */
package camera.preview;

public interface CameraDefaults {
    AspectRatio defaultRatio = AspectRatio.of(4, 3);
}
