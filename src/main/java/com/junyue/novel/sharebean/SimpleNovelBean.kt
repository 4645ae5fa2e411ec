/*
 * A book summary passed between screens as a Parcelable. writeToParcel and createFromParcel handle
 * the four strings in the same order. Any field added or reordered must change both together, or
 * the values read back shift.
 */
package com.junyue.novel.sharebean

import android.os.Parcel
import android.os.Parcelable

data class SimpleNovelBean(
    val bookId: String? = null,
    val name: String? = null,
    val author: String? = null,
    val cover: String? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(bookId)
        dest.writeString(name)
        dest.writeString(author)
        dest.writeString(cover)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SimpleNovelBean> {
            override fun createFromParcel(source: Parcel) = SimpleNovelBean(
                source.readString(), source.readString(), source.readString(), source.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<SimpleNovelBean>(size)
        }
    }
}
