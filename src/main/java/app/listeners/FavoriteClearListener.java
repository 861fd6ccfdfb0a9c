/*
 * Handles the two buttons of a dialog on FavoriteActivity. Action 0 deletes every row of the
 * translator table and reloads the list, while any other action only closes the dialog. Both paths
 * make the top and bottom banner containers visible first.
 */
package app.listeners;

import android.content.DialogInterface;
import android.view.View;

import valdedex.malay.thai.translator.FavoriteActivity;

public final class FavoriteClearListener implements DialogInterface.OnClickListener {

    private final int action;
    private final FavoriteActivity activity;

    public FavoriteClearListener(FavoriteActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0:
                activity.bottomBannerView.setVisibility(View.VISIBLE);
                activity.topBannerView.setVisibility(View.VISIBLE);
                // open is called before database is used. A delete with a null where clause and
                // null arguments removes all rows of the table.
                activity.dbHelper.open();
                activity.dbHelper.database.delete("translator", null, null);
                dialog.cancel();
                try {
                    activity.loadFavorites();
                    return;
                } catch (Exception exception) {
                    exception.printStackTrace();
                    return;
                }
            default:
                activity.bottomBannerView.setVisibility(View.VISIBLE);
                activity.topBannerView.setVisibility(View.VISIBLE);
                dialog.cancel();
                return;
        }
    }
}
