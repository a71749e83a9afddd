/*
 * Describes a video to share by its URI, as a media item whose type is always VIDEO. It is made
 * either by its Builder, through the private constructor that copies the builder's URI, or from a
 * Parcel. In the parcel, the base fields come before the URI on both write and read.
 */
package share.media

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

class VideoContent : ShareMedia<VideoContent, VideoContent.Builder> {
    val videoUri: Uri?
    override val mediaType: ShareMedia.MediaType = ShareMedia.MediaType.VIDEO

    companion object CREATOR : Parcelable.Creator<VideoContent> {
        override fun createFromParcel(source: Parcel): VideoContent {
            return VideoContent(source)
        }

        override fun newArray(size: Int): Array<VideoContent?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeParcelable(videoUri, 0)
    }


    constructor(parcel: Parcel) : super(parcel) {
        videoUri = parcel.readParcelable(Uri::class.java.classLoader)
    }

    private constructor(builder: Builder) : super(builder) {
        videoUri = builder.getVideoUri()
    }

    class Builder: ShareMedia.Builder<VideoContent, Builder>() {
        private var videoUri: Uri? = null

        fun getVideoUri() = videoUri

        fun setVideoUri(videoUri: Uri?) = apply {
            this.videoUri = videoUri
        }

        override fun build(): VideoContent {
            return VideoContent(this)
        }

        /**
         * Copies only the URI; a null source leaves the builder unchanged.
         */
        override fun from(videoContent: VideoContent?): Builder {
            return if (videoContent == null) { this } else { this.setVideoUri(videoContent.videoUri) }
        }

        /**
         * Reads a whole nested VideoContent and takes its URI, so a null entry in the parcel
         * leaves the builder as it was.
         */
        fun readFrom(parcel: Parcel): Builder {
            return this.from(parcel.readParcelable(VideoContent::class.java.classLoader))
        }
    }
}
