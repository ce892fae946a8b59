package com.bralerix.data.model.dataset;

import com.bralerix.model.app.Item;

/**
 * A theme of a category page, as the catalogue server lists it.
 */
public final class PageItem {

    public String key;

    public String title;

    public String pkg;

    public String thumbUrl;

    public String thumbUrlGif;

    public String getTitle() {
        return title;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getThumbUrlGif() {
        return thumbUrlGif;
    }

    public Item toItem() {
        return new Item(key, pkg, title);
    }
}
