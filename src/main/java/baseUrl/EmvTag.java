package baseUrl;

import com.sylatix.mchipengine.emvtags.exceptions.EmvDataException;

import httpMethod.ByteArray;

/**
 * An EMV data object: its tag id and the value parsed from its raw bytes. parse keeps the raw bytes (the
 * subclasses read them back through {@code analytics}); each subclass stores its typed value with setValue.
 */
public abstract class EmvTag<T> {
    protected ByteArray analytics;
    private T value;

    public void parse(ByteArray data) throws EmvDataException {
        if (data == null) {
            throw new EmvDataException("No data for tag " + getTagId().asString());
        }
        this.analytics = data;
    }

    protected void setValue(T value) {
        this.value = value;
    }

    public abstract ByteArray getTagId();
}
