/*
 * Wraps a work identifier string in a type of its own.
 */
package app.work

class WorkIdHolder(val workId: String)
