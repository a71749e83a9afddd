/*
 * Wraps one Asset, possibly null, and moves it through a Parcel as a presence flag, three ints,
 * then five strings.
 */
package com.garvirio.core.entities;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * The Parcelable that Parceler's annotation processor makes for the @Parcel class Asset (the build
 * runs no annotation processor): Parcels.wrap and unwrap find it by this name. It writes the
 * fields in the order of Asset's @ParcelConstructor and reads them back through it.
 */
public class Asset$$Parcelable implements Parcelable, ParcelWrapper<Asset> {

    private final Asset asset;

    public Asset$$Parcelable(Asset asset) {
        this.asset = asset;
    }

    @Override
    public Asset getParcel() {
        return asset;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Flag 1 means an Asset follows; 0 means null, and nothing else is written.
        out.writeInt(asset == null ? 0 : 1);
        if (asset == null) return;
        // createFromParcel must read in exactly this order. Otherwise the fields shift: an int
        // read where a string was written corrupts every later field.
        out.writeInt(asset.getId());
        out.writeInt(asset.getCrossRef());
        out.writeInt(asset.getContent());
        out.writeString(asset.getAssetRef());
        out.writeString(asset.getTitle());
        out.writeString(asset.getCaption());
        out.writeString(asset.getSource());
        out.writeString(asset.getLink());
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the flags are zero.
        return 0;
    }

    public static final Creator<Asset$$Parcelable> CREATOR = new Creator<Asset$$Parcelable>() {
        @Override
        public Asset$$Parcelable createFromParcel(Parcel in) {
            if (in.readInt() == 0) return new Asset$$Parcelable(null);
            // Java evaluates the arguments left to right, so the reads happen in write order: id,
            // cross-ref and content, then asset ref, title, caption, source and link.
            return new Asset$$Parcelable(new Asset(in.readInt(), in.readInt(), in.readInt(), in.readString(),
                    in.readString(), in.readString(), in.readString(), in.readString()));
        }

        @Override
        public Asset$$Parcelable[] newArray(int size) {
            return new Asset$$Parcelable[size];
        }
    };
}
