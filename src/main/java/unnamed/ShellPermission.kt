package unnamed

data class ShellPermission(val key: String, val manifestName: String) {
    companion object {
        fun fromKey(key: String): ShellPermission? = null
        fun custom(key: String) = ShellPermission(key, key)
    }
}
