package com.bralerix.zallerio.model;

/** A cool font: its name and its preview text. */
public final class ZalleRioResouce {

    public String mName;

    public String mPreview;
}
