/*
 * permission sets the list of permissions, replacing any earlier one, and request adds a
 * RequestFragment at once. On creation the fragment launches the system request, splits the result
 * into granted and denied, answers the callback and removes itself.
 */
package permission

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Asks the system for permissions through a headless fragment of the activity and answers the
 * callback from the result: onGranted with those granted, onDenied with those denied.
 */
class PermissionRequester(private val activity: FragmentActivity) {

    private var permissions = emptyArray<String>()

    fun permission(vararg permissions: String) = apply { this.permissions = arrayOf(*permissions) }

    fun request(callback: PermissionCallback) {
        activity.supportFragmentManager.beginTransaction()
            .add(RequestFragment(permissions, callback), null)
            .commitNowAllowingStateLoss()
    }

    class RequestFragment(
        private val permissions: Array<String>,
        private val callback: PermissionCallback
    ) : Fragment() {

        /**
         * Registered in a field initializer because registration must happen before the fragment
         * is created.
         */
        private val launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            val granted = result.filterValues { it }.keys.toList()
            // Anything asked but not granted counts as denied, including permissions absent from
            // the result. Asking for A and B with only A granted gives onGranted([A], false), then
            // onDenied([B], never).
            val denied = permissions.filterNot { it in granted }
            // With nothing asked, both lists are empty and no callback fires.
            if (granted.isNotEmpty()) callback.onGranted(granted, denied.isEmpty())
            if (denied.isNotEmpty()) callback.onDenied(denied, denied.any { !shouldShowRequestPermissionRationale(it) })
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            launcher.launch(permissions)
        }
    }
}
