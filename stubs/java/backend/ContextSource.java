// Stand-in for Firebase transport's context module holder (backend).
package backend;

import android.content.Context;

public class ContextSource {
    public final Module module;

    public ContextSource(Context context) {
        this.module = new Module(context);
    }

    public static final class Module {
        public final Context context;

        Module(Context context) {
            this.context = context;
        }
    }
}
