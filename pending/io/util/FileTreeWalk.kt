/*
 * Walks a file tree lazily as a sequence. It yields the start file and, when the start is a
 * directory, the entries below it. The iterator keeps a stack of states, one per open directory.
 * nextFile asks the top state for its next file, pops states that are used up, and pushes a new
 * state when a child directory is still within maxDepth. Top-down states yield a directory before
 * its contents and bottom-up states yield it after. The optional onEnter, onLeave and onFail
 * callbacks fire as directories are entered, finished or fail to list.
 */
package io.util

import sequences.FileSequence
import java.io.File
import java.io.IOException
import java.util.ArrayDeque
import kotlin.io.AccessDeniedException
import kotlin.io.FileWalkDirection

class FileTreeWalk private constructor(
    private val start: File,
    private val direction: FileWalkDirection,
    private val onEnter: ((File) -> Boolean)?,
    private val onLeave: ((File) -> Unit)?,
    private val onFail: ((File, IOException) -> Unit)?,
    private val maxDepth: Int,
) : FileSequence<File> {
    /**
     * Builds a walk with no callbacks and a depth limit of Integer.MAX_VALUE.
     */
    internal constructor(
        start: File,
        direction: FileWalkDirection,
    ) : this(start, direction, null, null, null, Integer.MAX_VALUE)

    public override fun iterator(): Iterator<File> = FileTreeIterator()

    private abstract class WalkState(
        val root: File,
    ) {
        open abstract fun step(): File?
    }

    private abstract class DirectoryWalkState(
        rootDir: File,
    ) : WalkState(rootDir)

    private inner class FileTreeIterator : AbstractIterator<File>() {
        /**
         * A start that is neither a directory nor a file, such as a missing path, ends the
         * iteration before any element is produced.
         */
        private val stack: ArrayDeque<WalkState> =
            ArrayDeque<WalkState>().apply {
                when {
                    start.isDirectory -> push(createState(start))
                    start.isFile -> push(SingleFileState(start))
                    else -> done()
                }
            }

        private fun createState(root: File): DirectoryWalkState =
            when (direction) {
                FileWalkDirection.TOP_DOWN -> TopDownDirectoryState(root)
                FileWalkDirection.BOTTOM_UP -> BottomUpDirectoryState(root)
            }

        override fun computeNext() {
            val next = nextFile()
            if (next != null) {
                setNext(next)
            } else {
                done()
            }
        }

        /**
         * Returns null only once the stack is empty. A child directory is returned without being
         * entered when the stack already holds maxDepth states. With maxDepth 1, for example,
         * subdirectories of the start are listed but never walked. Otherwise a state is pushed for
         * the child, and the directory itself is returned later, when its own state yields its
         * root and the step == state.root test matches.
         */
        private fun nextFile(): File? {
            var state = stack.peek()
            while (state != null) {
                val step = state.step()
                if (step == null) {
                    stack.pop()
                    state = stack.peek()
                } else if (step == state.root ||
                    !step.isDirectory ||
                    stack.size >= maxDepth
                ) {
                    return step
                } else {
                    stack.push(createState(step))
                    state = stack.peek()
                }
            }
            return null
        }

        /**
         * Yields the single file once, then null, which pops the state.
         */
        private class SingleFileState(
            rootFile: File,
        ) : WalkState(rootFile) {
            private var rootVisited = false

            override fun step(): File? {
                if (rootVisited) return null
                rootVisited = true
                return root
            }
        }

        private inner class TopDownDirectoryState(
            rootDir: File,
        ) : DirectoryWalkState(rootDir) {
            private var rootVisited = false
            private var files: Array<File>? = null
            private var index = 0

            override fun step(): File? {
                if (!rootVisited) {
                    // If onEnter returns false, the directory is skipped entirely. Null pops its
                    // state, so neither the directory nor onLeave is reported.
                    if (onEnter?.invoke(root) == false) return null
                    rootVisited = true
                    return root
                } else if (files == null || index < files!!.size) {
                    return files?.get(index++) ?: run {
                        files = root.listFiles()
                        if (files == null) {
                            // A null listing is reported to onFail as an AccessDeniedException but
                            // is not thrown. The directory then ends like an empty one, with
                            // onLeave called.
                            onFail?.invoke(root, AccessDeniedException(root, reason = "Cannot list files in a directory"))
                        }
                        if (files == null || files!!.isEmpty()) {
                            onLeave?.invoke(root)
                            return null
                        }
                        return files!![index++]
                    }
                } else {
                    onLeave?.invoke(root)
                    return null
                }
            }
        }

        private inner class BottomUpDirectoryState(
            rootDir: File,
        ) : DirectoryWalkState(rootDir) {
            private var rootReturned = false
            private var files: Array<File>? = null
            private var index = 0
            private var failed = false

            override fun step(): File? {
                // The directory is listed on its first step, after onEnter approves. failed stops
                // a null listing from being retried on later steps.
                if (!failed && files == null) {
                    if (onEnter?.invoke(root) == false) return null
                    files = root.listFiles().also {
                        if (it == null) {
                            onFail?.invoke(root, AccessDeniedException(root, reason = "Cannot list files in a directory"))
                            failed = true
                        }
                    }
                }

                if (files != null && index < files!!.size) {
                    val file = files!![index]
                    index++
                    return file
                } else if (!rootReturned) {
                    rootReturned = true
                    return root
                } else {
                    onLeave?.invoke(root)
                    return null
                }
            }
        }
    }
}
