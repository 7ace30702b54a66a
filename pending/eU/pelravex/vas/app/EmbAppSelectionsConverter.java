/*
 * Sets up a DynamicMapConverter for EmbApp selections: the element name embAppByTownSelection maps
 * to EmbAppByTownSelection, and that map drives the SimpleXmlObjectConverter given to the
 * superclass.
 */
package eu.pelravex.vas.app;

import eu.pelravex.vas.model.SimpleXmlObjectConverter;
import eu.pelravex.vas.model.convert.DynamicMapConverter;

import java.util.HashMap;
import java.util.Map;

import org.simpleframework.xml.stream.InputNode;
import org.simpleframework.xml.stream.OutputNode;

class EmbAppSelectionsConverter extends DynamicMapConverter {
    private static Map<String, Class<?>> buildClassMap() {
        Map<String, Class<?>> result = new HashMap<String, Class<?>>();
        result.put(EmbAppByTownSelection.EMB_APP_BY_TOWN_SELECTION, EmbAppByTownSelection.class);
        return result;
    }

    EmbAppSelectionsConverter() {
        super(new SimpleXmlObjectConverter(buildClassMap()));
    }

    /**
     * Both collection hooks return the node they receive, so that node itself serves as the
     * collection when reading and when writing.
     */
    @Override
    protected InputNode getInputCollection(InputNode node) throws Exception {
        return node;
    }

    @Override
    protected OutputNode getOutputCollection(OutputNode node) throws Exception {
        return node;
    }
}
