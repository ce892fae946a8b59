package di;

/** A row of the app settings menu: what it does (type), its title and icon. */
public final class MenuItemModel {

    public final int type;

    public final int title;

    public final int icon;

    public MenuItemModel(int type, int title, int icon) {
        this.type = type;
        this.title = title;
        this.icon = icon;
    }
}
