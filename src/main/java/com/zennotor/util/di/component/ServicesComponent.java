/*
 * Exposes every service accessor of BaseServicesCoreComponent under its own name and adds none.
 */
package com.zennotor.util.di.component;

public interface ServicesComponent extends BaseServicesCoreComponent {
}
