/*
 * Writes a single byte as a quoted hex string, upper-cased with Locale.ENGLISH so the result does
 * not depend on the device's default locale.
 */
package serialization;

import com.sylatix.mpsdk.utils.Utils;
import flexjson.transformer.AbstractTransformer;

import java.util.Locale;

public class ByteTransformer extends AbstractTransformer {

    @Override
    public void transform(Object value) {
        String hexString = Utils.fromByteArrayToHexString(new byte[]{(Byte) value});
        getContext().writeQuoted(hexString.toUpperCase(Locale.ENGLISH));
    }

    @Override
    public Boolean isInline() {
        return Boolean.FALSE;
    }
}
