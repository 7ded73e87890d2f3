package unnamed

/**
 * Has no properties or members; equals compares instances by reference.
 */
class BrowserConfig()
