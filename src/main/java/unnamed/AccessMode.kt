/*
 * Defines four named access modes as a plain enum with no behavior.
 */
package unnamed

enum class AccessMode {
    LOCAL_ONLY,
    ALL,
    CORS_BYPASS,
    OFF
}
