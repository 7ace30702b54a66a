/*
 * Marker XmlBeans type with no members beyond those of XmlObject.
 */
package xml.schema;

import org.apache.xmlbeans.XmlObject;

public interface SignatureInfo
extends XmlObject {
}
