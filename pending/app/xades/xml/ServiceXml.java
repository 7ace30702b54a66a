/*
 * XmlBeans type with one getter that returns a Reference2 value.
 */
package app.xades.xml;

import org.apache.xmlbeans.XmlObject;

public interface ServiceXml extends XmlObject {

    xml.schema.Reference2 getQualifyingProperties();

}
