/*
 * Converts between StepGraph and SchemaType in both directions. fullGraph pairs with
 * IrpSchemaType, and the four other graphs each pair with one UsSchemaType combination of the city
 * and name flags. Any input not matched in either direction falls back to the city-and-name case.
 */
package selveria.schema

import app.taxform.StepGraph
import com.calnono.one.pl.sendmoney.domain.model.selveria.CylaRelModel.SchemaType

class TaxSchemaMapper {

    /**
     * Any StepGraph not listed here gets both flags true, the same result as cityAndNameGraph.
     */
    fun toSchemaType(schema: StepGraph): SchemaType = when (schema) {
        StepGraph.fullGraph ->
            SchemaType.IrpSchemaType

        StepGraph.cityAndNameGraph ->
            SchemaType.UsSchemaType(isEnabledCity = true, isEnabledName = true)

        StepGraph.cityGraph ->
            SchemaType.UsSchemaType(isEnabledCity = true, isEnabledName = false)

        StepGraph.nameGraph ->
            SchemaType.UsSchemaType(isEnabledCity = false, isEnabledName = true)

        StepGraph.baseGraph ->
            SchemaType.UsSchemaType(isEnabledCity = false, isEnabledName = false)

        else ->
            SchemaType.UsSchemaType(isEnabledCity = true, isEnabledName = true)
    }

    /**
     * IrpSchemaType is matched by equality, but UsSchemaType needs a type check so its flags can
     * be read; for example, city false and name true gives nameGraph.
     */
    fun toTaxSchema(schemaType: SchemaType): StepGraph = when {
        schemaType == SchemaType.IrpSchemaType ->
            StepGraph.fullGraph

        schemaType is SchemaType.UsSchemaType -> when {
            schemaType.isEnabledCity && schemaType.isEnabledName ->
                StepGraph.cityAndNameGraph

            schemaType.isEnabledCity && schemaType.isEnabledName.not() ->
                StepGraph.cityGraph

            schemaType.isEnabledCity.not() && schemaType.isEnabledName ->
                StepGraph.nameGraph

            else ->
                StepGraph.baseGraph
        }

        else ->
            StepGraph.cityAndNameGraph
    }
}
