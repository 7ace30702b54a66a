package pdf.graphics;

import com.tom_roush.pdfbox.cos.COSDictionary;
import com.tom_roush.pdfbox.cos.COSStream;

import com.tom_roush.pdfbox.pdmodel.PDResources;
import com.tom_roush.pdfbox.pdmodel.ResourceCache;
import com.tom_roush.pdfbox.pdmodel.common.PDStream;

import java.io.IOException;

/**
 * An external object (XObject).
 *
 */
public class XObject implements rV.c_2 {
  /**
   * Constructor that creates a new stream for this object.
   *
   * @param subType The subtype of the object to create.
   */
  protected XObject(com.tom_roush.pdfbox.pdmodel.a_2 page, lV.i_2 subType) {
    // All three constructors end with the same two V0 calls on the stream. Keep them in step when
    // changing one.
    this.dictionaryWrapper = new PDStream(page);
    this.dictionaryWrapper.f().V0(lV.i_2.Ee, lV.i_2.nf.j());
    this.dictionaryWrapper.f().V0(lV.i_2.Yd, subType.j());
  }

  /**
   * Constructor that is used for embedded streams.
   *
   * @param stream The stream for this object.
   * @param subType The subtype of the object to create.
   */
  protected XObject(COSStream stream, lV.i_2 subType) {
    this.dictionaryWrapper = new PDStream(stream);
    stream.V0(lV.i_2.Ee, lV.i_2.nf.j());
    stream.V0(lV.i_2.Yd, subType.j());
  }

  protected XObject(PDStream wrapper, lV.i_2 subType) {
    this.dictionaryWrapper = wrapper;
    this.dictionaryWrapper.f().V0(lV.i_2.Ee, lV.i_2.nf.j());
    this.dictionaryWrapper.f().V0(lV.i_2.Yd, subType.j());
  }

  /**
   * Returns the appropriate XObject based on the given object.
   *
   * @param xobject A stream object.
   * @param resources The current resources available.
   * @return An XObject, or null if the given object is null.
   * @throws IOException if the object is not a stream or has an unknown subtype.
   */
  public static XObject create(lV.b_2 xobject, PDResources resources)
      throws IOException {
    // A null input is not an error here. Callers get null back and must handle it.
    if (xobject == null) {
      return null;
    }
    if (!(xobject instanceof COSStream)) {
      throw new IOException("Unexpected object type: " + xobject.getClass().getName());
    }

    COSStream xstream = (COSStream) xobject;
    // May be null when the entry is absent. Each comparison below puts the constant on the left,
    // so a null subtype falls through to the IOException instead of throwing NullPointerException.
    String subType = xstream.l0(lV.i_2.Yd);

    if (lV.i_2.W9.j().equals(subType)) {
      return new BV.b_2(new PDStream(xstream), resources);
    }

    if (lV.i_2.s9.j().equals(subType)) {
      // Null resources are allowed and give a null store to either constructor below.
      ResourceCache store = resources != null ? resources.o() : null;

      COSDictionary apDictionary = xstream.y(lV.i_2.B9);
      // A missing B9 dictionary or jd entry is treated like any value other than xe, and selects
      // AV.a_2.
      if (apDictionary != null && lV.i_2.xe.equals(apDictionary.z(lV.i_2.jd))) {
        return new AV.b_2(xstream, store);
      }
      else {
        return new AV.a_2(xstream, store);
      }
    }

    if (lV.i_2.Hc.j().equals(subType)) {
      return new FormXObject(xstream);
    }

    // Reached for any subtype not matched above, including a missing one, which prints as "null".
    throw new IOException("Invalid XObject Subtype: " + subType);
  }

  /**
   * Returns the XObject's stream.
   *
   * @return This XObject's stream.
   */
  @Override
  public final COSStream f() {
    return this.dictionaryWrapper.f();
  }

  /**
   * Assigned exactly once in every constructor, so f() never sees it unset.
   */
  private final PDStream dictionaryWrapper;
}
