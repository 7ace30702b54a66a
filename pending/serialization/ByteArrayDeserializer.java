package serialization;

import app.codec3.ByteArrayBuffer;
import json.FlexBinder;
import json.FlexObjectFactory;
import log.mpsdk.LoggerProvider;

import java.lang.reflect.Type;

public class ByteArrayDeserializer implements FlexObjectFactory {

    @Override
    public Object instantiate(FlexBinder binder, Object value, Type elemType, Class cls) {
        // Any failure, including a null value or unparsable hex, returns null instead of throwing,
        // so callers must handle null.
        try {
            String hex = value.toString();
            ByteArrayBuffer fromHexString = ByteArrayBuffer.fromHexString(hex);

            return fromHexString.getBytes();
        } catch (Exception e) {
            LoggerProvider.getLogger();
            return null;

        }
    }
}
