package com.bralerix.data.model;

/**
 * A theme category of the home: its key on the server and its name.
 */
public final class Category {

    public String key;

    public String name;
}
