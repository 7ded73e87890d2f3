package unnamed

// Function-shaped names used across the shell: plain Kotlin function types.

// A yes/no answer handed to a callback.
typealias BooleanCallback = (Boolean) -> Unit
