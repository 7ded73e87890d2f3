package unnamed

/**
 * 地理位置精度
 */
enum class GeolocationAccuracy {
    /** 粗略位置 */
    COARSE,
    
    /** 精确位置 */
    FINE,

    /** 高精度位置 */
    HIGH
}
