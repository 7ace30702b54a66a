/*
 * Empty marker interface; SourcedListener pairs an instance with a string key.
 */
package app.listener

interface Listener
