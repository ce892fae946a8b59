package com.bralerix.zallerio.model;

import java.util.List;

/** A page of cool fonts from the catalogue server. */
public final class ZalleRioEntity {

    public List<ZalleRioResouce> list;

    public List<ZalleRioResouce> getList() {
        return list;
    }
}
