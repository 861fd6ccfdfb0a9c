package store;

import java.util.ArrayList;

/**
 * State shared by the screens: the rows last listed, the interstitial counter and the text size
 * (sp) chosen in the settings.
 */
public final class HistoryStore {
    public static ArrayList historyItems = new ArrayList();
    public static ArrayList favoriteItems = new ArrayList();
    public static int adCounter;
    public static float textSize = 18f;
}
