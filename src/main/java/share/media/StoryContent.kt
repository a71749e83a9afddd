/*
 * Holds story content made of a media item, a photo, tags and a place id, written to and restored
 * from a Parcel. Fields pass through the parcel as base fields, then media, photo, tags and place
 * id. Reading must follow exactly the same order as writing.
 */
package share.media

import android.os.Parcel
import android.os.Parcelable

class StoryContent : ShareContent<StoryContent, Any> {
    private val tags: List<String>?
    val placeId: String?
    val photo: Photo?
    val media: ShareMedia<*, *>?

    companion object CREATOR : Parcelable.Creator<StoryContent> {
        override fun createFromParcel(parcel: Parcel): StoryContent {
            return StoryContent(parcel)
        }

        override fun newArray(size: Int): Array<StoryContent?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : super(parcel) {
        media = parcel.readParcelable(ShareMedia::class.java.classLoader)
        photo = parcel.readParcelable(Photo::class.java.classLoader)
        tags = readTags(parcel)
        placeId = parcel.readString()
    }

    // An empty list in the parcel is read back as null
    private fun readTags(parcel: Parcel): List<String>? {
        val items = ArrayList<String>()
        parcel.readStringList(items)
        return if (items.isEmpty()) null else items.toList()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Returns a fresh list, or null when no tags were read.
     */
    fun getTags() = tags?.toList()

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeParcelable(media, 0)
        out.writeParcelable(photo, 0)
        out.writeStringList(getTags())
        out.writeString(placeId)
    }
}
