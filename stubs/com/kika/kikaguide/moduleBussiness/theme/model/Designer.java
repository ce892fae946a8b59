/*
 * Stand-in for the designer model of the catalogue module: the designer of a theme.
 */
package com.kika.kikaguide.moduleBussiness.theme.model;

public class Designer {

    public String name;
}
