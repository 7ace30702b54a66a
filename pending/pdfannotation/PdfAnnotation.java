/*
 * Wraps a PDF form XObject stream and reads and writes its bounding box, matrix, resources and
 * form type entries. Every getter and setter works directly on the dictionary returned by
 * getCOSObject, so any other holder of that object sees changes at once. The optional
 * ResourceStore is only passed on to the PdfResources that getPopup builds. open streams the raw
 * content to StreamSource consumers.
 */
package pdfannotation;

import com.tom_roush.harmony.awt.geom.AffineTransform;

import java.io.IOException;
import java.io.InputStream;

import app.document.encoding.ObjectName;
import pdfbase.PdfArray;
import app.document.encoding.PdfDictionary;
import pdfbase.PdfNumber;
import pdfbase.PdfObject;

import app.pdf.resources.PdfResources;
import app.pdf.resources.ResourceStore;

import app.pdf.annotation.AppearanceStream;
import app.pdf.annotation.BorderStyle2;

import pdf.graphics.XObject;

import stream.StreamSource;

public class PdfAnnotation extends XObject implements StreamSource {
    /**
     * Null unless the two-argument constructor is used; getPopup hands it to each PdfResources it
     * creates.
     */
    private final ResourceStore resourceStore;

    public PdfAnnotation(PdfObject cosObject) {
        super(cosObject, ObjectName.FORM);
        resourceStore = null;
    }

    public PdfAnnotation(PdfObject cosObject, ResourceStore resourceStore) {
        super(cosObject, ObjectName.FORM);
        this.resourceStore = resourceStore;
    }

    public PdfAnnotation(com.tom_roush.pdfbox.pdmodel.a_2 page) {
        super(page, ObjectName.FORM);
        resourceStore = null;
    }

    @Override
    public InputStream open() throws IOException {
        return getCOSObject().createInputStream();
    }

    public AppearanceStream getAppearance() {
        // A missing BBOX entry gives null and so a null result; a value of any other type than
        // PdfArray throws ClassCastException at this cast.
        PdfArray objParum = (PdfArray) getCOSObject().getDictionaryObject(ObjectName.BBOX);
        AppearanceStream result = null;
        if (objParum != null) {
            result = new AppearanceStream(objParum);
        }
        return result;
    }

    public BorderStyle2 getBorderStyle() {
        return new BorderStyle2(getCOSObject());
    }

    public PdfResources getPopup() {
        PdfDictionary popup = getCOSObject().getDictionary(ObjectName.RESOURCES);
        // There are three outcomes: a dictionary found by getDictionary is wrapped with the store,
        // a RESOURCES key that yields no dictionary gives an empty PdfResources, and no key at all
        // gives null.
        if (popup != null)
            return new PdfResources(popup, resourceStore);
        else if (getCOSObject().containsKey(ObjectName.RESOURCES))
            return new PdfResources();
        else
            return null;
    }

    public void setAppearance(AppearanceStream appearance) {
        // Null removes the BBOX entry instead of writing an empty array, so getAppearance returns
        // null afterwards.
        if (appearance == null) {
            getCOSObject().removeItem(ObjectName.BBOX);
        } else {
            getCOSObject().setItem(ObjectName.BBOX, appearance.getArray());
        }
    }

    public void setFlags(int flags) {
        getCOSObject().setInt(ObjectName.FORM_TYPE, flags);
    }

    public void setMatrix(AffineTransform t) {
        // AffineTransform.getMatrix fills six values in the order m00, m10, m01, m11, m02, m12,
        // which is the a b c d e f order of a PDF matrix; each value is narrowed to float.
        PdfArray objParums = new PdfArray();
        double[] m = new double[6];
        t.getMatrix(m);
        for (double aM : m) {
            objParums.add(new PdfNumber((float) aM));
        }
        getCOSObject().setItem(ObjectName.MATRIX, objParums);
    }

    public void setRectangle(PdfResources popup) {
        // Writes the given PdfResources under the RESOURCES key, which is the entry getPopup reads
        // back.
        getCOSObject().setObject(ObjectName.RESOURCES, popup);
    }
}
