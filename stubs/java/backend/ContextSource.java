// Stand-in for Firebase transport's context module factory (backend): provides the module's context.
package backend;

import android.content.Context;

public class ContextSource implements providers.ContextProvider {
    public final Module module;

    public ContextSource(Context context) {
        this.module = new Module(context);
    }

    @Override
    public Object provideContext() {
        return module.context;
    }

    public static final class Module {
        public final Context context;

        Module(Context context) {
            this.context = context;
        }
    }
}
