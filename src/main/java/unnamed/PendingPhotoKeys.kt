/*
 * Holds one private string key for a pending camera photo.
 */
package unnamed

internal object PendingPhotoKeys {
    private const val KEY_PENDING_CAMERA_PHOTO = "wta_pending_camera_photo"
}
