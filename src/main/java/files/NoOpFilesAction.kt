/*
 * Stateless singleton FilesAction that carries no data.
 */
package files

object NoOpFilesAction : FilesAction
