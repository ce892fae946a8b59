/*
 * A menu list entry that wraps one ZalleRioResouce, fixed at construction.
 */
package com.bralerix.zallerio.model;

import com.bralerix.menu.model.Item;

public final class ZalleRioItem extends Item {

    public final ZalleRioResouce resource;

    public ZalleRioItem(ZalleRioResouce resource) {
        this.resource = resource;
    }
}
