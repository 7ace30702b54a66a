/*
 * Fixes the base view-holder adapter's type parameter to Object and adds nothing else.
 */
package app.melralix;

import app.adapter.BaseViewHolderAdapter;

public class ViewGroupHolder extends BaseViewHolderAdapter<Object> {
}
