package com.bralerix.data.model;

/**
 * A row of the theme lists.
 */
public interface Item {
}
