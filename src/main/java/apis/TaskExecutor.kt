/*
 * A synchronous Executor: execute returns only after the command has finished, and any exception
 * the command throws reaches the caller.
 */
package apis

import java.util.concurrent.Executor

/** Runs each command at once on the calling thread. */
class TaskExecutor(val kind: Int) : Executor {
    override fun execute(command: Runnable) {
        command.run()
    }
}
