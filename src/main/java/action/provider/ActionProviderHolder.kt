/*
 * Requires implementers to expose one actionProvider property for other types to read.
 */
package action.provider

public interface ActionProviderHolder {

    public val actionProvider: ActionProvider
}
