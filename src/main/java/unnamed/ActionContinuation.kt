package unnamed

/**
 * Suspends until execute() finishes, and its exceptions reach the caller.
 */
internal suspend fun invokeAction(source: SuspendAction) {
    source.execute()
}
