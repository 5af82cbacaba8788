// Small working replacement of the QuickAction library's ActionItem, written from its callers.
package me.piruin.quickaction;

/** One entry of a QuickAction popup: an id, a title and an icon resource. */
public class ActionItem {
    private final int id;
    private final String title;
    private final int icon;

    public ActionItem(int id, String title, int icon) {
        this.id = id;
        this.title = title;
        this.icon = icon;
    }

    public String getTitle() { return title; }

    public int getIconRes() { return icon; }
}
