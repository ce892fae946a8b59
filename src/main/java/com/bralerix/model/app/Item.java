/*
 * A theme's key, package name and title, made Parcelable so it can be handed to another screen.
 * The three strings are written and read back in the same order: key, package, title.
 */
package com.bralerix.model.app;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A theme handed to the detail page: its key, package and title.
 */
public final class Item implements Parcelable {

    public final String key;

    public final String pkgName;

    public final String title;

    public Item(String key, String pkgName, String title) {
        this.key = key;
        this.pkgName = pkgName;
        this.title = title;
    }

    public static final Creator<Item> CREATOR = new Creator<Item>() {
        @Override
        public Item createFromParcel(Parcel in) {
            // The constructor arguments follow the write order in writeToParcel, so swapping
            // either side would mix up key and package.
            return new Item(in.readString(), in.readString(), in.readString());
        }

        @Override
        public Item[] newArray(int size) {
            return new Item[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(pkgName);
        dest.writeString(title);
    }
}
