/*
 * Writes a byte[] as a quoted hex string the same way ByteArrayTransformer does, but skips all
 * output when the value is null.
 */
package serialization;

import app.codec3.ByteArrayBuffer;
import flexjson.transformer.AbstractTransformer;

public class NullSafeByteArrayTransformer extends AbstractTransformer {

    @Override
    public void transform(Object value) {
        if (value != null) {
            ByteArrayBuffer byteArrayBuffer = ByteArrayBuffer.wrap((byte[]) value);
            String hexString = byteArrayBuffer.toHexString();
            getContext().writeQuoted(hexString);
        }
    }

    @Override
    public Boolean isInline() {
        return Boolean.FALSE;
    }
}
