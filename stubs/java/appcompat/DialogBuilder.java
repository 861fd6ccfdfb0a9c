// Stand-in for AndroidX AppCompat's AlertDialog.Builder, building a framework android.app.AlertDialog.
package appcompat;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import app.main.EventHandler;

public final class DialogBuilder {
    public final AlertParams params = new AlertParams();
    private final Context context;

    public DialogBuilder(Context context) {
        this.context = context;
    }

    public DialogBuilder setTitle(CharSequence title) {
        params.title = title;
        return this;
    }

    public DialogBuilder setView(View view) {
        params.view = view;
        return this;
    }

    public DialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        params.positiveText = text;
        params.positiveListener = listener;
        return this;
    }

    public DialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        params.negativeText = text;
        params.negativeListener = listener;
        return this;
    }

    // Button clicks reach their listeners as messages to an EventHandler that holds the dialog.
    public AlertDialog create() {
        // The framework builder picks the framework alertDialogTheme, not the AppCompat dialog
        // theme attribute.
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setTitle(params.title);
        if (params.iconId != 0) {
            dialog.setIcon(params.iconId);
        }
        dialog.setView(params.view);
        // Unlike AppCompat, a cancelable dialog is not also set to cancel on an outside touch.
        dialog.setCancelable(params.cancelable);
        EventHandler handler = new EventHandler(dialog);
        if (params.positiveText != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, params.positiveText,
                    handler.obtainMessage(DialogInterface.BUTTON_POSITIVE, params.positiveListener));
        }
        if (params.negativeText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, params.negativeText,
                    handler.obtainMessage(DialogInterface.BUTTON_NEGATIVE, params.negativeListener));
        }
        return dialog;
    }
}
