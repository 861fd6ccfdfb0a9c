// Stand-in for AndroidX AppCompat's AlertController.AlertParams: what a DialogBuilder collects.
package appcompat;

import android.content.DialogInterface;
import android.view.View;

public final class AlertParams {
    public int iconId;
    public boolean cancelable = true;
    CharSequence title;
    View view;
    CharSequence positiveText;
    DialogInterface.OnClickListener positiveListener;
    CharSequence negativeText;
    DialogInterface.OnClickListener negativeListener;
}
