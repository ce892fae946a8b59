package com.bralerix.themecreator.model;

import java.io.Serializable;

/**
 * A theme the user builds: its colours, key sound and key effect.
 */
public final class CustomTheme implements Serializable {

    public String name = "DIY";

    public int backgroundColor = 0xFF37474F;

    public int textColor = 0xFFFFFFFF;

    public String sound;

    public ButtonEffectItem buttonEffect;

    public boolean isSaved;
}
