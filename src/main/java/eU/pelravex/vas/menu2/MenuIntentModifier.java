/*
 * Writes a menu's launch settings into an Intent: an optional clear-top flag, the clear-to-start
 * boolean, the menu code, the menu properties and the filter code. Every value is fixed in the
 * constructor, so one instance writes the same data into each intent it gets.
 */
package eu.pelravex.vas.menu2;

import android.content.Intent;

import eu.pelravex.vas.extras.IntentWriter;
import eu.pelravex.vas.property.Property2;

import java.util.List;

public class MenuIntentModifier implements IntentWriter
{

    private final eu.pelravex.vas.property.PropertyIntentManipulator menuProperties;
    private final String filterCode;
    private final boolean previousIsTop;
    private final boolean clearToStart;
    private MenuCodeExtras menuCode;

    public MenuIntentModifier(boolean previousIsTop, boolean clearToStart, String code, String filterCode,
            List<? extends Property2<?>> menuProperties)
    {
        this.previousIsTop = previousIsTop;
        this.clearToStart = clearToStart;
        menuCode = new MenuCodeExtras(code);
        this.menuProperties = new eu.pelravex.vas.property.PropertyIntentManipulator(menuProperties);
        this.filterCode = filterCode;
    }

    @Override
    public void writeToIntent(Intent intent)
    {
        // Clear-top is added only when previousIsTop is false; the extras below are written in
        // both cases.
        if (!previousIsTop)
        {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        intent.putExtra("ShowMenuActivityAction.FLAG_CLEAR_TO_START", clearToStart);
        menuCode.writeToIntent(intent);
        menuProperties.writeToIntent(intent);
        intent.putExtra("FILTER_CODE", filterCode);
    }
}
