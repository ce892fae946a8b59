package com.bralerix.data.model.keyboard;

import com.bralerix.data.model.Item;

/** A keyboard preview row of a theme package, with its apply button. */
public final class PreviewItem implements Item {

    private final String packageName;

    public PreviewItem(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }
}
