/*
 * Applies AppScope to the BaseCoreComponent contract without adding any members.
 */
package com.zennotor.util.di.component;

import injection.config.AppScope;
@AppScope
public interface CoreComponent extends BaseCoreComponent {
}
