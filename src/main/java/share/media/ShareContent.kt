/*
 * Abstract Parcelable base for share payloads whose own part of a parcel is empty. Its
 * constructors read nothing and writeToParcel writes nothing, so subclasses call super first and
 * then handle their own fields.
 */
package share.media

import android.os.Parcel
import android.os.Parcelable

/**
 * The base of the share payloads (photos, a post, a story): a Parcelable whose subclasses write
 * their own fields after this part, and a builder that copies a built payload back in.
 */
abstract class ShareContent<P, E> : Parcelable {
    protected constructor(parcel: Parcel)

    protected constructor(builder: Builder<P, E>)

    override fun writeToParcel(out: Parcel, flags: Int) {
    }

    /**
     * E must be the concrete builder type, because from returns this cast to E. A mismatch fails
     * only where the result is used.
     */
    abstract class Builder<P, E> {
        abstract fun build(): P

        /** The base holds no fields of its own, so there is nothing to copy here. */
        @Suppress("UNCHECKED_CAST")
        open fun from(content: P?): E = this as E
    }
}
