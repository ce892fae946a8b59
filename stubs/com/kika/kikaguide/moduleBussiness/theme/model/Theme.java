/*
 * Stand-in for the theme model of the catalogue module: a theme as the catalogue server gives it.
 */
package com.kika.kikaguide.moduleBussiness.theme.model;

import java.io.Serializable;

public class Theme implements Serializable {

    public String key;

    public String name;

    public String pkg_name;

    public String description;

    public String icon;

    public String preview;

    public String download_url;
}
