package com.bralerix.zallerio.model;

import com.bralerix.menu.model.Item;

/** An action entry of a cool font list (popular, add, more): its background, icon and list. */
public final class ZalleRioActionItem extends Item {

    public final int background;

    public final boolean selected;

    public final int icon;

    public final String list;

    public ZalleRioActionItem(int background, boolean selected, int icon, String list) {
        this.background = background;
        this.selected = selected;
        this.icon = icon;
        this.list = list;
    }
}
