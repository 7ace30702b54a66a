/*
 * Holds the request body of a dynamic-form post: the zone id passed to PostInfoImpl plus four
 * optional fields. Simple XML maps these fields to the elements p0 to p3. Because each element is
 * declared with required set to false, any field may stay null and may be absent when a document
 * is read.
 */
package eu.pelravex.base.mobilebanking.ui.base.dynamicform.templates.base;

import com.dorrebex.datatypes.Dictionary;

import eu.pelravex.android.finance.communication.query.serializer.request.PostInfoImpl;

import org.simpleframework.xml.Element;

public class DynamicFormPostInfo extends PostInfoImpl {

    /**
     * The short element names p0 to p3 are the wire names. Renaming a Java field does not change
     * the XML, but changing a name here does.
     */
    @Element(name = "p0", required = false)
    private String templateId;
    @Element(name = "p1", required = false)
    private Dictionary postFields;
    @Element(name = "p2", required = false)
    private String postParams;
    @Element(name = "p3", required = false)
    private String encryptionKey;

    public DynamicFormPostInfo(String zoneId) {
        super(zoneId);
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public Dictionary getPostFields() {
        return postFields;
    }

    public void setPostFields(Dictionary postFields) {
        this.postFields = postFields;
    }

    public String getEncryptionKey() {
        return encryptionKey;
    }

    public void setEncryptionKey(String encryptionKey) {
        this.encryptionKey = encryptionKey;
    }

    public String getPostParams() {
        return postParams;
    }

    public void setPostParams(String postParams) {
        this.postParams = postParams;
    }
}
