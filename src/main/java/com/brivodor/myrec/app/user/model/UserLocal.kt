/*
 * Keeps the user's local session and passes it between Android components as a Parcelable. The
 * parcel constructor must read fields in the same order that writeToParcel writes them. Both copy
 * overloads change this instance in place and return it. One copy takes every field except push
 * from another UserLocal, and the other takes only id, phone and image from a UserInfo.
 */
package com.brivodor.myrec.app.user.model

import android.os.Parcel
import android.os.Parcelable

class UserLocal() : Parcelable {
    var userId: Int = 0
    var phone: String = ""
    var checker: Int = 1
    var token: String = ""
    var profile: String = ""
    var patterPwd: String = ""
    var position: String = "上海"
    var push = 0

    constructor(parcel: Parcel) : this() {
        userId = parcel.readInt()
        // A null string read from the parcel becomes an empty string.
        phone = parcel.readString() ?: ""
        checker = parcel.readInt()
        token = parcel.readString() ?: ""
        profile = parcel.readString() ?: ""
        patterPwd = parcel.readString() ?: ""
        position = parcel.readString() ?: ""
        push = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(userId)
        parcel.writeString(phone)
        parcel.writeInt(checker)
        parcel.writeString(token)
        parcel.writeString(profile)
        parcel.writeString(patterPwd)
        parcel.writeString(position)
        parcel.writeInt(push)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Login state depends only on the token being non-empty.
     */
    fun isLogined(): Boolean {
        return token.isNotEmpty()
    }

    fun copy(target: UserLocal): UserLocal {
        this.userId = target.userId
        this.phone = target.phone
        this.checker = target.checker
        this.token = target.token
        this.profile = target.profile
        this.patterPwd = target.patterPwd
        // An empty source position keeps the current value, and the next check falls back to the
        // default city.
        if (target.position.isNotEmpty()) {
            this.position = target.position
        }
        if (position.isEmpty()) {
            this.position = "上海"
        }
        return this
    }

    /**
     * Token, checker, pattern password, position and push keep their current values.
     */
    fun copy(target: UserInfo): UserLocal {
        this.userId = target.id
        this.phone = target.telephone
        profile = target.image
        return this
    }

    companion object CREATOR : Parcelable.Creator<UserLocal> {
        override fun createFromParcel(parcel: Parcel): UserLocal {
            return UserLocal(parcel)
        }

        override fun newArray(size: Int): Array<UserLocal?> {
            return arrayOfNulls(size)
        }
    }
}
