package unnamed

/**
 * A permission the shell requests at runtime: a catalog key and the manifest name to request.
 */
data class ShellPermission(val key: String, val manifestName: String) {
    companion object {
        /** The catalog's permission for [key], or null for a key the catalog does not know. */
        fun fromKey(key: String): ShellPermission? =
            PermissionCatalog.permissionsByKey[key]?.let { ShellPermission(key, it.manifestName()) }

        /** A key outside the catalog, kept as given. */
        fun custom(key: String): ShellPermission = ShellPermission(key, key)
    }
}
