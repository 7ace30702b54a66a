/*
 * Marker XmlBeans type with no members beyond those XmlObject declares.
 */
package app.xades.xml;

import org.apache.xmlbeans.XmlObject;

public interface TimestampXml extends XmlObject {

}
