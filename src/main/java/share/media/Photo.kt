/*
 * Carries a bitmap or an image URL through a Parcel for sharing. A Photo is made either by its
 * Builder, which can also copy another photo's fields, or by CREATOR from a parcel. The parcel
 * path reads the fields in the same order writeToParcel writes them. The Builder's companion reads
 * and writes whole lists of photos in the typed-list format.
 */
package share.media

import android.graphics.Bitmap
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/** A shared photo: a bitmap or the URL of an image. */
class Photo : ShareMedia<Photo, Photo.Builder> {
    val bitmap: Bitmap?
    val imageUrl: Uri?
    override val mediaType: ShareMedia.MediaType = ShareMedia.MediaType.PHOTO

    /**
     * Naming the companion CREATOR gives Photo the static CREATOR field that the Parcelable
     * framework looks up when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<Photo> {
        override fun createFromParcel(parcel: Parcel): Photo = Photo(parcel)

        override fun newArray(size: Int): Array<Photo?> = arrayOfNulls(size)
    }

    /** Read in the order writeToParcel writes: the superclass part, the bitmap, the URL. */
    constructor(parcel: Parcel) : super(parcel) {
        bitmap = parcel.readParcelable(Bitmap::class.java.classLoader)
        imageUrl = parcel.readParcelable(Uri::class.java.classLoader)
    }

    private constructor(builder: Builder) : super(builder) {
        bitmap = builder.getBitmap()
        imageUrl = builder.getImageUrl()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeParcelable(bitmap, 0)
        out.writeParcelable(imageUrl, 0)
    }

    class Builder : ShareMedia.Builder<Photo, Builder>() {
        private var bitmap: Bitmap? = null
        private var imageUrl: Uri? = null

        fun getBitmap() = bitmap

        fun getImageUrl() = imageUrl

        override fun build(): Photo = Photo(this)

        /** Copies the bitmap and the URL; null leaves the builder unchanged. */
        override fun from(media: Photo?): Builder = apply {
            if (media != null) {
                bitmap = media.bitmap
                imageUrl = media.imageUrl
            }
        }

        /** Reads a photo written with writeParcelable; a null entry leaves the builder unchanged. */
        fun readFrom(parcel: Parcel): Builder = from(parcel.readParcelable(Photo::class.java.classLoader))

        companion object {
            // Uses the typed-list format, which leaves out each photo's class name. It therefore
            // pairs only with readPhotos, and not with readFrom, which expects the writeParcelable
            // format.
            fun writePhotos(out: Parcel, flags: Int, photos: List<Photo>?) {
                out.writeTypedList(photos)
            }

            /** A list written as null reads back empty. */
            fun readPhotos(parcel: Parcel): List<Photo> = parcel.createTypedArrayList(CREATOR).orEmpty()
        }
    }
}
