// Stand-in for FirebaseApp: the default app and its component registry.
package appcore;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class CoreApp {
    private static CoreApp instance;

    public final Context context;
    public final Components components = new Components();

    private CoreApp(Context context) {
        this.context = context;
    }

    /** Called by CoreAppInitProvider when the process starts. */
    public static synchronized void initialize(Context context) {
        // Replaces any existing default app, whereas FirebaseApp.initializeApp returns the
        // existing default.
        instance = new CoreApp(context.getApplicationContext());
    }

    public static synchronized CoreApp getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Default CoreApp is not initialized in this process");
        }
        return instance;
    }

    public void checkNotDeleted() {
        if (instance != this) {
            throw new IllegalStateException("CoreApp was deleted");
        }
    }

    /** Creates each component on first request, with the app's context when its constructor takes one. */
    public final class Components {
        private final Map<Class<?>, Object> created = new HashMap<>();

        public synchronized <T> T get(Class<T> type) {
            Object component = created.get(type);
            // Builds any class on first request, whereas Firebase returns only components
            // registered with its runtime.
            if (component == null) {
                try {
                    try {
                        component = type.getConstructor(Context.class).newInstance(context);
                    } catch (NoSuchMethodException e) {
                        component = type.getConstructor().newInstance();
                    }
                } catch (ReflectiveOperationException e) {
                    throw new IllegalArgumentException("Cannot create component " + type.getName(), e);
                }
                created.put(type, component);
            }
            return type.cast(component);
        }
    }
}
