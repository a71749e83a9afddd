/*
 * Holds a list of photos as shareable content, built through its Builder or restored from a
 * Parcel. The builder collects copies of the photos it is given and skips nulls. build hands them
 * to the private constructor, which takes its own snapshot of the list. Writing and reading both
 * handle the base fields first and the photos second, and the two orders must stay matched.
 */
package share.media

import android.os.Parcel
import android.os.Parcelable

class PhotoContent : ShareContent<PhotoContent, PhotoContent.Builder> {
    val photos: List<Photo>?

    companion object CREATOR : Parcelable.Creator<PhotoContent> {
        override fun createFromParcel(parcel: Parcel): PhotoContent {
            return PhotoContent(parcel)
        }

        override fun newArray(size: Int): Array<PhotoContent?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        Photo.Builder.writePhotos(out, flags, photos)
    }

    constructor(parcel: Parcel) : super(parcel) {
        photos = Photo.Builder.readPhotos(parcel).toList()
    }

    private constructor(builder: Builder) : super(builder) {
        // toList copies the list, so changing the builder after build leaves this content's photos
        // as they were.
        photos = builder.getPhotos().toList()
    }


    class Builder: ShareContent.Builder<PhotoContent, Builder>() { private val photos = ArrayList<Photo>()

        fun getPhotos() = photos

        // Stores a copy of the photo rather than the given instance
        fun addPhoto(photo: Photo?) = apply {
            if (photo != null) {
                photos.add(Photo.Builder().from(photo).build())
            }
        }

        fun addPhotos(list: List<Photo>?): Builder = apply {
            list?.forEach { addPhoto(it) }
        }

        override fun build(): PhotoContent {
            return PhotoContent(this)
        }

        override fun from(content: PhotoContent?): Builder {
            // This appends the content's photos to any the builder already holds rather than
            // replacing them; setPhotos clears first.
            return if (content == null) this else super.from(content).addPhotos(content.photos)
        }

        fun setPhotos(list: List<Photo>?): Builder {
            photos.clear()
            addPhotos(list)
            return this
        }
    }
}
