package ad.my.network;

import java.util.ArrayList;

/** The app list that AppListLoadTask fetched, and the entry the user tapped last. */
public class AppListStore {
    public static ArrayList appLinks = new ArrayList();
    public static ArrayList appIcons = new ArrayList();
    public static int selectedIndex;
    public static String selectedLink;
}
