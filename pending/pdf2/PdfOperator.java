/*
 * Represents a content-stream operator by name and interns instances in a shared concurrent map,
 * so repeated calls to of with one name return the same object. Because of that, data and type set
 * on an interned operator are seen by every holder of it. "ID" and "BI" are the exception: each
 * call builds a fresh instance.
 */
package pdf2;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import app.document.encoding.PdfDictionary;

public final class PdfOperator {
  final private static ConcurrentMap<String, PdfOperator> operators = new ConcurrentHashMap<String, PdfOperator>();
  final private String name;

  private byte[] data;
  private PdfDictionary type;

  /**
   * The check runs on every cache miss as well, so of() also throws IllegalArgumentException for a
   * name such as "/Foo".
   */
  private PdfOperator(final String name) {
    this.name = name;
    if (name.startsWith("/")) {
      throw new IllegalArgumentException("Operators are not allowed to start with / '" + name + "'");
    }
  }

  public static PdfOperator of(final String name) {
    if ("ID".equals(name) || "BI".equals(name)) {
      return new PdfOperator(name);
    }

    // A null name is not in either literal check, so ConcurrentHashMap.get throws
    // NullPointerException.
    PdfOperator pdfOperator = operators.get(name);
    if (pdfOperator == null) {
      // putIfAbsent returns the instance another thread stored first, or null when this call's
      // instance won, in which case the map is read again to fetch it.
      pdfOperator = operators.putIfAbsent(name, new PdfOperator(name));
      if (pdfOperator == null) {
        pdfOperator = operators.get(name);
      }
    }
    return pdfOperator;
  }

  public byte[] getData() {
    return data;
  }

  public PdfDictionary getType() {
    return type;
  }

  public String getName() {
    return name;
  }

  public void setData(final byte[] data) {
    this.data = data;
  }

  public void setType(final PdfDictionary type) {
    this.type = type;
  }

  @Override
  public String toString() {
    return "PDFOperator{" +
      name +
      '}';
  }

}
