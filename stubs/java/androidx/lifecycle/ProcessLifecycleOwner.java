// Stand-in for AndroidX Lifecycle's ProcessLifecycleOwner (lifecycle-process): the app's foreground state.
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Created once the app starts (ProcessLifecycleOwnerInitializer), started while any activity is
 * started. Observers that getLifecycle().addObserver(..) adds hear the events through their generated
 * {@code <Class>_LifecycleAdapter.callMethods(event, onAny, logger)}.
 */
public final class ProcessLifecycleOwner implements Application.ActivityLifecycleCallbacks {
    private static final ProcessLifecycleOwner INSTANCE = new ProcessLifecycleOwner();

    private Registry registry = new Registry();
    private Application application;
    private int started;

    /**
     * Each new application (a new process, or a new test) starts with no observers. Returns false
     * when already attached to it.
     */
    boolean attach(Context context) {
        Application app = (Application) context.getApplicationContext();
        if (app == application) {
            return false;
        }
        application = app;
        started = 0;
        registry = new Registry();
        app.registerActivityLifecycleCallbacks(this);
        registry.dispatch(Lifecycle.Event.ON_CREATE);
        return true;
    }

    public static ProcessLifecycleOwner get() {
        return INSTANCE;
    }

    public Registry getLifecycle() {
        return registry;
    }

    @Override
    public void onActivityPostStarted(Activity activity) {
        if (++started == 1) {
            registry.dispatch(Lifecycle.Event.ON_START);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (started > 0 && --started == 0) {
            registry.dispatch(Lifecycle.Event.ON_STOP);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    /** The observers and the state reached; a new observer is first brought up to that state. */
    public static final class Registry {
        private final List<Object[]> adapters = new ArrayList<>();
        private Lifecycle.State state = Lifecycle.State.INITIALIZED;

        public void addObserver(LifecycleObserver observer) {
            // A host that ran no init provider (a JVM host) attaches to the observing application.
            if (observer instanceof Context && INSTANCE.attach((Context) observer)) {
                INSTANCE.registry.addObserver(observer);
                return;
            }
            Object[] adapter = adapterFor(observer);
            adapters.add(adapter);
            for (Lifecycle.Event event : new Lifecycle.Event[]{Lifecycle.Event.ON_CREATE, Lifecycle.Event.ON_START}) {
                if (state.isAtLeast(event.getTargetState())) {
                    call(adapter, event);
                }
            }
        }

        void dispatch(Lifecycle.Event event) {
            state = event.getTargetState();
            for (Object[] adapter : new ArrayList<>(adapters)) {
                call(adapter, event);
            }
        }

        private static Object[] adapterFor(Object observer) {
            try {
                Class<?> type = Class.forName(observer.getClass().getName() + "_LifecycleAdapter", true, observer.getClass().getClassLoader());
                Object adapter = type.getConstructors()[0].newInstance(observer);
                for (Method method : type.getMethods()) {
                    if (method.getName().equals("callMethods") && method.getParameterCount() == 3) {
                        return new Object[]{adapter, method};
                    }
                }
                throw new IllegalArgumentException("No callMethods in " + type);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(e);
            }
        }

        private static void call(Object[] adapter, Lifecycle.Event event) {
            try {
                ((Method) adapter[1]).invoke(adapter[0], event, false, null);
                ((Method) adapter[1]).invoke(adapter[0], event, true, null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
