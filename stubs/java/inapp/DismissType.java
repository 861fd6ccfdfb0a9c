// Stand-in for Firebase In-App Messaging's dismiss types (inapp).
package inapp;

public enum DismissType {
    AUTO
}
