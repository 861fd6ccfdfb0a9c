/*
 * Handles the No button of the delete dialog. It casts the adapter's host to FavoriteActivity for
 * type 0, or to HistoryActivity for any other type, makes that activity's top and bottom banners
 * visible again, and cancels the dialog without touching the database.
 */
package app.listeners;

import android.content.DialogInterface;
import android.view.View;
import android.widget.BaseAdapter;

import valdedex.malay.thai.translator.FavoriteActivity;
import valdedex.malay.thai.translator.HistoryActivity;

/**
 * Restores the ad containers and closes the delete dialog; type 0 is favorites, otherwise history.
 */
public final class DialogCancelListener implements DialogInterface.OnClickListener {
    public final int type;
    public final BaseAdapter adapter;

    /**
     * The adapter must be a HistoryListAdapter whose host matches the type, or the casts in
     * onClick throw ClassCastException.
     */
    public DialogCancelListener(HistoryListAdapter listAdapter, int type) {
        this.type = type;
        this.adapter = listAdapter;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.type) {
            case 0: {
                FavoriteActivity favorite = (FavoriteActivity) ((HistoryListAdapter) adapter).host;
                favorite.bottomBannerView.setVisibility(View.VISIBLE);
                favorite.topBannerView.setVisibility(View.VISIBLE);
                dialogInterface.cancel();
                return;
            }
            default: {
                HistoryActivity history = (HistoryActivity) ((HistoryListAdapter) adapter).host;
                history.bottomAdContainer.setVisibility(View.VISIBLE);
                history.topAdContainer.setVisibility(View.VISIBLE);
                dialogInterface.cancel();
                return;
            }
        }
    }
}
