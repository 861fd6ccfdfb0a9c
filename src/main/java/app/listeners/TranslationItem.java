package app.listeners;

/**
 * One saved translation, as read from a row of the "translator" table.
 */
public final class TranslationItem {
    public String id;
    public String strLang1;
    public String strLang2;
    public String tagLang1;
    public String tagLang2;
    public String fav;
}
