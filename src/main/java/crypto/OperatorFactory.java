/*
 * Builds a DigestOutput from KeyMaterial, reporting failure through Bouncy Castle's
 * OperatorCreationException.
 */
package crypto;

import app.core4.KeyMaterial;
import org.bouncycastle.operator.OperatorCreationException;

public interface OperatorFactory {
    DigestOutput createSigner(KeyMaterial keyMaterial) throws OperatorCreationException;
}
