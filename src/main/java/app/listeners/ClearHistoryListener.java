/*
 * Handles a button in the clear-history dialog. Both branches make the activity's top and bottom
 * ad containers visible again and cancel the dialog. Type 0 also opens the database, deletes every
 * row of the translator table and reloads the list.
 */
package app.listeners;

import android.content.DialogInterface;
import android.view.View;

import valdedex.malay.thai.translator.HistoryActivity;

/**
 * Type 0 clears the whole history table; otherwise only closes the dialog.
 */
public final class ClearHistoryListener implements DialogInterface.OnClickListener {
    public final int type;
    public final HistoryActivity historyActivity;

    public ClearHistoryListener(HistoryActivity historyActivity, int type) {
        this.type = type;
        this.historyActivity = historyActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.type) {
            case 0:
                historyActivity.bottomAdContainer.setVisibility(View.VISIBLE);
                historyActivity.topAdContainer.setVisibility(View.VISIBLE);
                // The helper is opened before its database field is used, and a null where clause
                // makes delete remove every row of the table.
                historyActivity.dbHelper.open();
                historyActivity.dbHelper.database.delete("translator", null, null);
                try {
                    historyActivity.loadHistory();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The dialog is cancelled even if the reload threw, because that exception is
                // caught above.
                dialogInterface.cancel();
                return;
            default:
                historyActivity.bottomAdContainer.setVisibility(View.VISIBLE);
                historyActivity.topAdContainer.setVisibility(View.VISIBLE);
                dialogInterface.cancel();
                return;
        }
    }
}
