// Stand-in for Material's Snackbar: shows the message as a framework Toast.
package ui;

import android.view.View;
import android.widget.Toast;

public final class MessageToast {
    private final Toast toast;

    private MessageToast(Toast toast) {
        this.toast = toast;
    }

    public static MessageToast make(View view, CharSequence text) {
        return new MessageToast(Toast.makeText(view.getContext(), text, Toast.LENGTH_SHORT));
    }

    public void show() {
        toast.show();
    }
}
