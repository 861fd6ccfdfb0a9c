/*
 * Handles the Yes button of the delete dialog. It gets the host activity from the
 * HistoryListAdapter, shows that activity's two banners again, opens the database and deletes the
 * row whose _id equals the id of the item at the stored position. It then reloads the list and
 * closes the dialog. Type 0 casts the host to FavoriteActivity and reloads favorites; other types
 * cast it to HistoryActivity and call loadHistory.
 */
package app.listeners;

import android.content.DialogInterface;
import android.view.View;
import android.widget.BaseAdapter;

import valdedex.malay.thai.translator.FavoriteActivity;
import valdedex.malay.thai.translator.HistoryActivity;

/**
 * Deletes the chosen row from the "translator" table; type 0 is favorites, otherwise history.
 */
public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final int type;
    public final BaseAdapter adapter;
    public final int position;

    /**
     * The constructor only accepts a HistoryListAdapter, which is what lets onClick cast the
     * BaseAdapter field back without failing.
     */
    public DeleteConfirmListener(HistoryListAdapter listAdapter, int position, int type) {
        this.type = type;
        this.adapter = listAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.type) {
            case 0: {
                HistoryListAdapter listAdapter = (HistoryListAdapter) this.adapter;
                FavoriteActivity favoriteActivity = (FavoriteActivity) listAdapter.host;
                favoriteActivity.bottomBannerView.setVisibility(View.VISIBLE);
                favoriteActivity.topBannerView.setVisibility(View.VISIBLE);

                favoriteActivity.dbHelper.open();
                try {
                    // The id string is parsed to an int, so the where clause always holds a plain
                    // integer; for example, id "42" gives "_id=42".
                    int rowId =
                            Integer.parseInt(((TranslationItem) listAdapter.items.get(this.position)).id);
                    favoriteActivity.dbHelper.database
                            .delete("translator", "_id=" + rowId, null);
                    dialogInterface.cancel();
                    favoriteActivity.loadFavorites();
                } catch (NumberFormatException e) {
                    dialogInterface.cancel();
                }
                return;
            }
            default: {
                HistoryListAdapter listAdapter = (HistoryListAdapter) this.adapter;
                HistoryActivity historyActivity = (HistoryActivity) listAdapter.host;
                historyActivity.bottomAdContainer.setVisibility(View.VISIBLE);
                historyActivity.topAdContainer.setVisibility(View.VISIBLE);
                historyActivity.dbHelper.open();
                try {
                    int rowId =
                            Integer.parseInt(((TranslationItem) listAdapter.items.get(this.position)).id);
                    historyActivity.dbHelper.database
                            .delete("translator", "_id=" + rowId, null);
                    historyActivity.loadHistory();
                } catch (NumberFormatException e) {
                    System.out.println("Could not parse " + e);
                }
                dialogInterface.cancel();
                return;
            }
        }
    }
}
