/*
 * flexjson transformer that writes a byte[] value as a quoted hex string built by ByteArrayBuffer,
 * and reports itself as not inline.
 */
package serialization;

import app.codec3.ByteArrayBuffer;
import flexjson.transformer.AbstractTransformer;

public class ByteArrayTransformer extends AbstractTransformer {

    @Override
    public void transform(Object value) {
        ByteArrayBuffer byteArrayBuffer = ByteArrayBuffer.wrap((byte[]) value);
        String hexString = byteArrayBuffer.toHexString();
        getContext().writeQuoted(hexString);
    }

    @Override
    public Boolean isInline() {
        return Boolean.FALSE;
    }
}
