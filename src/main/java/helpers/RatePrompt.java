package helpers;
public class RatePrompt { public static RatePrompt from(Object a) { return new RatePrompt(); } public void show(Object a) {} }
