/*
 * Supplies a mapper that labels ContextData by the last entry of its settings' embAppTags list,
 * giving null when that list is null or empty.
 */
package eu.pelravex.vas.context;

import java.util.List;

import eu.pelravex.android.utils.collection.CollectionUtils;
import kotlin.jvm.functions.Function1;

public final class ContextLabels
{
    public static Function1<ContextData, String> lastSubCodeMapper()
    {
        return contextData -> lastSubCode(contextData);
    }

    private static String lastSubCode(ContextData contextData)
    {
        List<String> subCodes = contextData.getSettings().getEmbAppTags();
        return CollectionUtils.isNullOrEmpty(subCodes) ?
               null :
               subCodes.get(subCodes.size() - 1);
    }

}
