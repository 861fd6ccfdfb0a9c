/*
 * Turns the service's language codes into locale tags: four codes are rewritten and every other
 * code is returned unchanged.
 */
package language;

/**
 * Maps the translation service's language codes to BCP-47 tags.
 */
public final class LanguageCodes {

    public static String toLocaleTag(String code) {
        // A null code throws NullPointerException, because a switch on a String calls hashCode on
        // it.
        switch (code) {
            case "iw":
                return "he";
            case "jw":
                return "jv";
            case "zh-CN":
                return "zh-Hans-CN";
            case "zh-TW":
                return "zh-Hant-TW";
            default:
                return code;
        }
    }
}
