package eu.pelravex.vas.dynamicform;

import java.util.Map;

/**
 * Keeps the values map reference it is given without copying it, so later changes to that map show
 * through.
 */
public class FormSaveParams {

    private String formId;

    private Map<String, Object> values;

    /**
     * This creates params with given formId and values
     */
    public FormSaveParams(String formId, Map<String, Object> values) {
        this.formId = formId;
        this.values = values;
    }

    /**
     * This returns form id
     */
    public String getFormId() {
        return formId;
    }

    /**
     * This returns form values
     */
    public Map<String, Object> getValues() {
        return values;
    }
}
