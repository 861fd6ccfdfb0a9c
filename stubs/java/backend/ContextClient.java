// Stand-in for Firebase transport's creation-context client (backend): holds the application context.
package backend;

import android.content.Context;

public final class ContextClient {
    public final Context context;

    public ContextClient(Context context) {
        this.context = context;
    }
}
