/*
 * Maps a KeyMaterial to an int score through a single method.
 */
package crypto;

import app.core4.KeyMaterial;

public interface Scorer {
    int score(KeyMaterial keyMaterial);
}
