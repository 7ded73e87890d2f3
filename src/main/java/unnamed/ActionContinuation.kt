package unnamed

/**
 * Suspends until execute() finishes, and its exceptions reach the caller.
 */
internal suspend fun invokeAction(source: SuspendAction) {
    source.execute()
}

/**
 * A unit of suspending work that [invokeAction] runs.
 */
internal fun interface SuspendAction {
    suspend fun execute()
}
