/*
 * Singleton lifecycle state that creates a fresh StateImpl and checks restored state's type.
 */
package unnamed

public object IdleState : LifecycleState() {
    /**
     * Identity equality is enough because only one instance exists.
     */
    override fun equals(other: Any?): Boolean = other === this

    override fun hashCode(): Int = 1739042953

    override fun createState(): State = StateImpl()

    override fun restoreState(state: State) {
        // The cast throws ClassCastException for any other State implementation.
        state as StateImpl
    }
}
