package unnamed

// Function-shaped names used across the shell: plain Kotlin function types.

// One value in, one out: a yes/no answer handed to a callback (WebEventListener), or a rule over a
// PermissionState (CheckRules, LegacyRules) and a bundle's isOn.
typealias BooleanCallback = (Any?) -> Any?

// Two values in, one out: a feature rule over a PermissionState and its PermissionDefaults
// (FeatureRules), or a bundle's set.
typealias AsyncFunction = (Any?, Any?) -> Any?
