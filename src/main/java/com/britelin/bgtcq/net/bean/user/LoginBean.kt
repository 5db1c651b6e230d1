/*
 * Holds a login response's token and user fields, writing them to and rebuilding them from an
 * Android Parcel in one fixed order.
 */
package com.britelin.bgtcq.net.bean.user

import android.os.Parcel
import android.os.Parcelable

data class LoginBean(
    val create_time: String,
    val expire_time: String,
    val status: Int,
    val token: String,
    val uid: Int,
    val user_type: Int
): Parcelable {
    companion object CREATOR : Parcelable.Creator<LoginBean> {
        override fun createFromParcel(parcel: Parcel): LoginBean {
            // Reads fields in exactly the order writeToParcel writes them; reordering either side
            // would mix up the values.
            return LoginBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<LoginBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(create_time)
        out.writeString(expire_time)
        out.writeInt(status)
        out.writeString(token)
        out.writeInt(uid)
        out.writeInt(user_type)
    }
}
