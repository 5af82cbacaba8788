/*
 * Holds a name paired with an infrared code kept as hex text, and lets Android carry it through a
 * Parcel. writeToParcel writes name then code, and Creator reads them back in that same order, so
 * both must change together.
 */
package com.ixsavo.control.samsung.model

import android.os.Parcel
import android.os.Parcelable

data class IrModel(val name: String, val irHexCode: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(irHexCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<IrModel> {
        override fun createFromParcel(parcel: Parcel): IrModel {
            // Either string coming back null makes the !! throw.
            return IrModel(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<IrModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IrModel> = Creator()
    }
}
