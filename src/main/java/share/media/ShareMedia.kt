/*
 * Abstract Parcelable base for shared photos and videos. Subclasses state their MediaType and
 * write their fields after the base, which writes none.
 */
package share.media

import android.os.Parcel
import android.os.Parcelable

/**
 * A photo or video carried by a share payload: a Parcelable of a given media type, built by its
 * builder.
 */
abstract class ShareMedia<M, B> : Parcelable {
    enum class MediaType { PHOTO, VIDEO }

    /**
     * The base never writes this value to the parcel.
     */
    abstract val mediaType: MediaType

    protected constructor(parcel: Parcel)

    protected constructor(builder: Builder<M, B>)

    override fun writeToParcel(out: Parcel, flags: Int) {
    }

    abstract class Builder<M, B> {
        abstract fun build(): M

        abstract fun from(media: M?): B
    }
}
