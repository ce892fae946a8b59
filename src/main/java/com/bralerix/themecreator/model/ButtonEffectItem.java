package com.bralerix.themecreator.model;

import java.io.Serializable;

/**
 * A key-press effect of a custom theme; type 0 is none.
 */
public final class ButtonEffectItem implements Serializable {

    public int id;

    public int type;
}
