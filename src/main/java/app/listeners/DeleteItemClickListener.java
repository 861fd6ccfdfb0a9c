package app.listeners;

import android.os.RemoteException;
import android.view.View;
import android.widget.BaseAdapter;

import com.google.android.gms.internal.ads.an;
import com.google.android.gms.internal.ads.dq;

import valdedex.malay.thai.translator.FavoriteActivity;
import valdedex.malay.thai.translator.HistoryActivity;
import valdedex.malay.thai.translator.R;

import w3.e0_2;
import w3.n2_2;
import w3.o2_2;

/**
 * Shows the delete confirmation dialog (with a native ad) for a list row;
 * type 0 is the favorites list, otherwise the history list.
 */
public final class DeleteItemClickListener implements View.OnClickListener {
    /**
     * 0 is the favorites list and any other value is history. The adapter must be a
     * HistoryListAdapter whose host is the matching activity, since each branch casts both.
     */
    public final int type;
    public final BaseAdapter adapter;
    public final int position;

    public DeleteItemClickListener(BaseAdapter adapter, int position, int type) {
        this.type = type;
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * Both branches build the same dialog. They differ only in the host activity class, the code
     * passed to n_2 (25 or 27), and the type forwarded to the Yes and No listeners.
     */
    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                HistoryListAdapter listAdapter = (HistoryListAdapter) adapter;
                g.o builder = new g.o(listAdapter.context);
                FavoriteActivity activity = (FavoriteActivity) listAdapter.host;

                builder.m(activity.getResources().getString(R.string.delete_item_title));

                g.k_2 params = (g.k_2) builder.e;
                params.c = R.drawable.ic_delete_forever_black_36dp;

                View dialogView = activity.getLayoutInflater()
                        .inflate(R.layout.dialog_old_layout, null);
                builder.n(dialogView);

                params.n = false;
                // Both banner containers stay hidden while the dialog is up. The Yes and No
                // listeners make them visible again, so any new button added here must do the
                // same.
                activity.bottomAdContainer.setVisibility(View.GONE);
                activity.topAdContainer.setVisibility(View.GONE);

                String adUnitId = activity.getResources().getString(R.string.admob_native);
                android.support.v4.media.b_2 clientFactory = w3.o.f.b;
                dq adapterCreator = new dq();
                e0_2 adLoaderBuilder = (e0_2) new w3.j_2(clientFactory, activity, adUnitId, adapterCreator)
                        .d(activity, false);
                com.applovin.exoplayer2.a.n_2 nativeAdListener =
                        new com.applovin.exoplayer2.a.n_2(listAdapter, 25, dialogView);
                // A failure to register the native ad listener is only logged. The loader is still
                // built and the dialog still opens.
                try {
                    adLoaderBuilder.u2(new an(nativeAdListener, 1));
                } catch (RemoteException e) {
                    y3.b0_2.k("Failed to add google native ad listener", e);
                }
                q3.e_2 adLoader;
                // If building fails, the code falls back to a loader wrapping a new o2_2. This way
                // adLoader is always assigned before the request below.
                try {
                    adLoader = new q3.e_2(activity, adLoaderBuilder.j());
                } catch (RemoteException e) {
                    y3.b0_2.h("Failed to build AdLoader.", e);
                    o2_2 emptyLoader = new o2_2();
                    adLoader = new q3.e_2(activity, new n2_2(emptyLoader));
                }
                a2.g_2 requestBuilder = new a2.g_2(23);
                adLoader.a(new q3.f(requestBuilder));

                String clickYes = activity.getResources().getString(R.string.click_yes);
                // The row position is fixed now and read back with items.get when Yes is tapped.
                // If the list changes while the dialog is open, a different row is deleted or the
                // lookup goes out of bounds.
                builder.l(clickYes, new DeleteConfirmListener(listAdapter, this.position, 0));
                String clickNo = activity.getResources().getString(R.string.click_no);
                builder.k(clickNo, new DialogCancelListener(listAdapter, 0));
                // The dialog is shown after the ad request is sent. n_2 received dialogView, not
                // the dialog itself.
                builder.h().show();
                return;
            }
            default: {
                HistoryListAdapter listAdapter = (HistoryListAdapter) adapter;
                g.o builder = new g.o(listAdapter.context);
                HistoryActivity activity = (HistoryActivity) listAdapter.host;

                builder.m(activity.getResources().getString(R.string.delete_item_title));

                g.k_2 params = (g.k_2) builder.e;
                params.c = R.drawable.ic_delete_forever_black_36dp;

                View dialogView = activity.getLayoutInflater()
                        .inflate(R.layout.dialog_old_layout, null);
                builder.n(dialogView);

                params.n = false;
                activity.bottomAdContainer.setVisibility(View.GONE);
                activity.topAdContainer.setVisibility(View.GONE);

                String adUnitId = activity.getResources().getString(R.string.admob_native);
                android.support.v4.media.b_2 clientFactory = w3.o.f.b;
                dq adapterCreator = new dq();
                e0_2 adLoaderBuilder = (e0_2) new w3.j_2(clientFactory, activity, adUnitId, adapterCreator)
                        .d(activity, false);
                com.applovin.exoplayer2.a.n_2 nativeAdListener =
                        new com.applovin.exoplayer2.a.n_2(listAdapter, 27, dialogView);
                try {
                    adLoaderBuilder.u2(new an(nativeAdListener, 1));
                } catch (RemoteException e) {
                    y3.b0_2.k("Failed to add google native ad listener", e);
                }
                q3.e_2 adLoader;
                try {
                    adLoader = new q3.e_2(activity, adLoaderBuilder.j());
                } catch (RemoteException e) {
                    y3.b0_2.h("Failed to build AdLoader.", e);
                    o2_2 emptyLoader = new o2_2();
                    adLoader = new q3.e_2(activity, new n2_2(emptyLoader));
                }
                a2.g_2 requestBuilder = new a2.g_2(23);
                adLoader.a(new q3.f(requestBuilder));

                String clickYes = activity.getResources().getString(R.string.click_yes);
                builder.l(clickYes, new DeleteConfirmListener(listAdapter, this.position, 1));
                String clickNo = activity.getResources().getString(R.string.click_no);
                builder.k(clickNo, new DialogCancelListener(listAdapter, 1));
                builder.h().show();
                return;
            }
        }
    }
}
