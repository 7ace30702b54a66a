/*
 * Joins ViewFactory and ViewRenderer so one object offers both getView and render.
 */
package app.ui.adapter;

public interface ViewFactoryRenderer<T> extends ViewFactory<T>, ViewRenderer<T>{
}
