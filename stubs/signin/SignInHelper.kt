// Stand-in for the client of a sign-in service that cannot be reached here: it signs nobody in
// and tells the user so.
package signin

import android.content.Context
import android.widget.Toast

class SignInHelper {

    fun signIn(context: Context?) {
        context ?: return
        Toast.makeText(context, "登录服务不可用", Toast.LENGTH_SHORT).show()
    }
}
