/*
 * Carries a caption, a message, an optional photo and a video as shareable content that travels
 * through a Parcel. The base fields come first, then the caption, message, photo and video. Write
 * and read must keep that same order.
 */
package share.media

import android.os.Parcel
import android.os.Parcelable

class SharePost : ShareContent<SharePost, Any> {
    val caption: String?
    val message: String?
    val photo: Photo?
    val video: VideoContent?

    companion object CREATOR : Parcelable.Creator<SharePost> {
        override fun createFromParcel(parcel: Parcel): SharePost {
            return SharePost(parcel)
        }

        override fun newArray(size: Int): Array<SharePost?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : super(parcel) {
        this.caption = parcel.readString()
        this.message = parcel.readString()
        val photoBuilder = Photo.Builder().readFrom(parcel)
        // A photo with neither a bitmap nor an image URL is treated as absent
        this.photo =
            if (photoBuilder.getBitmap() == null && photoBuilder.getImageUrl() == null) {
                null
            } else {
                photoBuilder.build()
            }
        // readFrom on a fresh builder always leads to build, so video is never null after reading.
        // With no stored video, it holds a null URI.
        this.video =
            VideoContent.Builder()
                .readFrom(parcel).build()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeString(this.caption)
        out.writeString(this.message)
        out.writeParcelable(this.photo, 0)
        out.writeParcelable(this.video, 0)
    }
}
