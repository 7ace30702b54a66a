/*
 * Serializes PDF content-stream tokens to an output stream: every operand is written followed by a
 * space, and every operator is written followed by a newline, so a sequence of operands and then
 * an operator forms one content-stream line. writeObject dispatches on the runtime type and
 * recurses into arrays and dictionaries. An inline image operator named BI is expanded into its
 * key/value lines, the raw image data and the closing markers. writeList and writeLine both route
 * each object through writeObject, and writeLine adds a final newline. An object of any other type
 * raises an IOException.
 */
package app.io;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;

import app.document.encoding.ObjectName;
import encoding.PdfArray;
import encoding.PdfBoolean;
import app.document.encoding.PdfDictionary;
import encoding.PdfNull;
import encoding.PdfNumber;
import app.document.encoding.PdfObject;
import encoding.PdfReal;
import encoding.PdfString;
import pdf2.PdfOperator;

import static charsets.Charsets.ASCII_CHARSET;
import static charsets.Charsets.CHARSET;

/**
 * Write PDF content stream
 */
public class ContentStreamWriter {
    /**
     * Destination for every byte written; this class never closes it.
     */
    private final OutputStream output;

    /**
     * Written after each operand so that adjacent tokens stay separated in the stream.
     */
    public static final byte[] SPACE = {' '};
    public static final byte[] NEWLINE = {'\n'};

    public ContentStreamWriter(OutputStream output) {
        this.output = output;
    }

    /**
     * Two numbers followed by an operator named m produce each number followed by a space, then m
     * and a newline.
     */
    private void writeObject(Object operand) throws IOException {
        if (operand instanceof PdfString) {
            PdfSyntax.writeString((PdfString) operand, this.output);
            this.output.write(SPACE);
        } else if (operand instanceof PdfNumber) {
            final PdfNumber number = (PdfNumber) operand;
            number.write(this.output);
            this.output.write(SPACE);
        } else if (operand instanceof PdfBoolean) {
            final PdfBoolean bool = (PdfBoolean) operand;
            bool.write(this.output);
            this.output.write(SPACE);
        } else if (operand instanceof PdfReal) {
            final PdfReal real = (PdfReal) operand;
            real.write(this.output);
            this.output.write(SPACE);
        } else if (operand instanceof ObjectName) {
            final ObjectName key = (ObjectName) operand;
            key.write(this.output);
            this.output.write(SPACE);
        } else if (operand instanceof PdfArray) {
            final PdfArray array = (PdfArray) operand;
            this.output.write(PdfSyntax.ARRAY_START);
            // Each element recurses, so nested arrays and dictionaries are written in full, each
            // element with its own trailing space.
            for (int i = 0; i < array.size(); i++) {
                final Object item = array.get(i);
                writeObject(item);
            }
            this.output.write(PdfSyntax.ARRAY_END);
            this.output.write(SPACE);
        } else if (operand instanceof PdfDictionary) {
            final PdfDictionary dict = (PdfDictionary) operand;
            this.output.write(PdfSyntax.DICT_START);
            for (Map.Entry<ObjectName, PdfObject> item : dict.entries()) {
                final ObjectName key = item.getKey();

                final PdfObject value = item.getValue();
                // Entries whose value is null are dropped entirely, key included, so no key is
                // left without a value.
                if (value != null) {
                    writeObject(key);
                    writeObject(value);
                }
            }
            this.output.write(PdfSyntax.DICT_END);
            this.output.write(SPACE);
        } else if (operand instanceof PdfOperator) {
            final PdfOperator operator = (PdfOperator) operand;
            // Inline images are written as BI, one line per parameter as key, space and value,
            // then ID, the raw data, and EI, each followed by a newline.
            if (operator.getName().equals("BI")) {
                this.output.write("BI".getBytes(CHARSET));
                this.output.write(NEWLINE);

                final PdfDictionary dict = operator.getType();
                for (ObjectName key : dict.keys()) {
                    final PdfObject value = dict.get(key);
                    key.write(this.output);
                    this.output.write(SPACE);
                    // writeObject adds its own trailing space after the value, before the newline
                    // below.
                    writeObject(value);

                    this.output.write(NEWLINE);
                }

                this.output.write("ID".getBytes(CHARSET));
                this.output.write(NEWLINE);
                // The image bytes are copied as-is, with no escaping or charset conversion.
                this.output.write(operator.getData());
                this.output.write(NEWLINE);
                this.output.write("EI".getBytes(CHARSET));
                this.output.write(NEWLINE);
            } else {
                // Any other operator is just its name, which ends the line.
                this.output.write(operator.getName().getBytes(CHARSET));
                this.output.write(NEWLINE);
            }

        } else if (operand instanceof PdfNull) {
            this.output.write("null".getBytes(CHARSET));
            this.output.write(SPACE);
        } else {
            // Types not matched above are rejected rather than skipped, so the stream is never
            // silently missing a token.
            throw new IOException("Error:Unknown type in content stream:" + operand);
        }
    }

    /**
     * Write all objects
     *
     * @param objects
     * @throws IOException
     */
    public void writeList(List<?> objects) throws IOException {
        for (Object obj : objects) {
            this.writeObject(obj);
        }
    }

    /**
     * Write content stream line
     *
     * @param objects
     * @throws IOException
     */
    public void writeLine(Object... objects) throws IOException {
        for (Object obj : objects) {
            this.writeObject(obj);
        }

        // Closes the line after all objects have been written, even when the list is empty.
        this.output.write("\n".getBytes(ASCII_CHARSET));
    }
}
