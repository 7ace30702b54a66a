/*
 * Event carrying a file transfer's current progress value.
 */
package file.events

class FileProgressEvent(val currentProgress: Int)
