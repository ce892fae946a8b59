/*
 * Holds a wallpaper's name, locked flag, and image and thumbnail URLs, and carries them between
 * screens as a Parcelable. The constructor wraps the two URLs in a Content object. writeToParcel
 * and CREATOR must keep the same field order.
 */
package com.bralerix.data.model.wallpaper;

import android.os.Parcel;
import android.os.Parcelable;

/** A wallpaper: its name, whether it must be unlocked, and its pictures. */
public final class Wallpaper implements Parcelable {

    public static final class Content {
        public final String imageUrl;

        public final String thumbUrl;

        Content(String imageUrl, String thumbUrl) {
            this.imageUrl = imageUrl;
            this.thumbUrl = thumbUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }

    public final String name;

    public final boolean locked;

    private final Content content;

    public Wallpaper(String name, boolean locked, String imageUrl, String thumbUrl) {
        this.name = name;
        this.locked = locked;
        this.content = new Content(imageUrl, thumbUrl);
    }

    public Content getContent() {
        return content;
    }

    public static final Creator<Wallpaper> CREATOR = new Creator<Wallpaper>() {
        @Override
        public Wallpaper createFromParcel(Parcel in) {
            // Reads in the order writeToParcel wrote them: name, then locked as an int where only
            // 1 means true, then the image and thumbnail URLs.
            return new Wallpaper(in.readString(), in.readInt() == 1, in.readString(), in.readString());
        }

        @Override
        public Wallpaper[] newArray(int size) {
            return new Wallpaper[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        // Written as 1 for locked and 0 otherwise, to match the == 1 test in createFromParcel.
        dest.writeInt(locked ? 1 : 0);
        dest.writeString(content.imageUrl);
        dest.writeString(content.thumbUrl);
    }
}
