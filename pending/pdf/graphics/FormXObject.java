package pdf.graphics;

import app.document.encoding.i_2;
import app.document.encoding.o_2;

/**
 * create() returns this type when the stream's lV.i_2.Yd value equals lV.i_2.Hc.j(). This
 * constructor passes that same Hc key up to XObject.
 */
public class FormXObject extends XObject {
    public FormXObject(o_2 stream) {
        super(stream, i_2.Hc);
    }
}
