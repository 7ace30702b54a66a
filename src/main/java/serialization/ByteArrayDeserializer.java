/*
 * flexjson object factory that rebuilds a byte array from the hex text of the JSON value via
 * ByteArrayBuffer.fromHex. Any exception, including a null value failing at toString, makes it
 * return null.
 */
package serialization;

import app.codec3.ByteArrayBuffer;
import flexjson.ObjectBinder;
import flexjson.ObjectFactory;
import log.mpsdk.LoggerProvider;

import java.lang.reflect.Type;

public class ByteArrayDeserializer implements ObjectFactory {

    @Override
    public Object instantiate(ObjectBinder binder, Object value, Type elemType, Class cls) {
        try {
            String hex = value.toString();
            ByteArrayBuffer fromHexString = ByteArrayBuffer.fromHex(hex);

            return fromHexString.getBytes();
        } catch (Exception e) {
            LoggerProvider.getLogger();
            return null;

        }
    }
}
