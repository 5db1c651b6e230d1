/*
 * Result callbacks for PermissionRequester. A partial grant calls onGranted and then onDenied,
 * each with its own subset.
 */
package permission

interface PermissionCallback {
    /**
     * @param all whether every asked permission was granted
     */
    fun onGranted(permissions: List<String>, all: Boolean)

    /**
     * @param never whether the system will no longer ask for one of them
     */
    fun onDenied(permissions: List<String>, never: Boolean)
}
