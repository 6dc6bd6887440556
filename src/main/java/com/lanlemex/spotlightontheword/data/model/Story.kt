/*
 * Carries a story's id, title and image string between Android components by writing them to and
 * reading them from a Parcel.
 */
package com.lanlemex.spotlightontheword.data.model

import android.os.Parcel
import android.os.Parcelable

data class Story(val id: String, val title: String, val img: String) : Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them, and throws if any string comes
     * back null.
     */
    private constructor(parc: Parcel) : this(parc.readString()!!, parc.readString()!!, parc.readString()!!)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(img)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Story> = object : Parcelable.Creator<Story> {
            override fun createFromParcel(parcel: Parcel): Story = Story(parcel)

            override fun newArray(size: Int): Array<Story?> = arrayOfNulls(size)
        }
    }

}
