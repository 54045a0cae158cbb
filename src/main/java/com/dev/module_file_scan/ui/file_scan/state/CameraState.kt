/*
 * Holds the camera screen's settings and captured photo Uris as an immutable value that Android
 * can pass through a Parcel. writeToParcel and createFromParcel must read and write the fields in
 * the same order, or values land in the wrong properties.
 */
package com.dev.module_file_scan.ui.file_scan.state

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class CameraState(
    val isSingle: Boolean = true,
    val flashMode: Boolean = false,
    val autoSideScrap: Boolean = false,
    val photosList: List<Uri> = emptyList()
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isSingle) 1 else 0)
        parcel.writeInt(if (flashMode) 1 else 0)
        parcel.writeInt(if (autoSideScrap) 1 else 0)
        // The count goes before the Uris so createFromParcel knows how many to read back. An empty
        // list writes only 0.
        parcel.writeInt(photosList.size)
        photosList.forEach { parcel.writeParcelable(it, flags) }
    }
    
    override fun describeContents() = 0
    
    companion object CREATOR : Parcelable.Creator<CameraState> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): CameraState {
            val isSingle = parcel.readInt() != 0
            val flashMode = parcel.readInt() != 0
            val autoSideScrap = parcel.readInt() != 0
            val photosCount = parcel.readInt()
            val photosList = ArrayList<Uri?>(photosCount)
            repeat(photosCount) {
                // Each Uri is rebuilt with this class's loader, in the same order writeToParcel
                // wrote them.
                photosList.add(parcel.readParcelable(CameraState::class.java.classLoader))
            }
            return CameraState(isSingle, flashMode, autoSideScrap, photosList as List<Uri>)
        }
        
        override fun newArray(size: Int): Array<CameraState?> = arrayOfNulls(size)
    }
}
