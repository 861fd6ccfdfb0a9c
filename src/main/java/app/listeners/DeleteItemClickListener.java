/*
 * Opens a confirmation dialog when a row's delete icon is clicked. It builds a dialog from the
 * inflated dialog_old_layout with cancelable set to false, hides the host activity's top and
 * bottom banners, and starts a native ad request whose listener receives the dialog's view. The
 * Yes button gets a DeleteConfirmListener for the clicked position and the No button gets a
 * DialogCancelListener. Both of those show the banners again, so the banners stay hidden until one
 * of the two buttons is pressed.
 */
package app.listeners;

import android.os.RemoteException;
import android.view.View;
import android.widget.BaseAdapter;

import com.google.android.gms.internal.ads.NativeAdLoadedListenerWrapper;
import com.google.android.gms.internal.ads.AdapterCreator;

import valdedex.malay.thai.translator.FavoriteActivity;
import valdedex.malay.thai.translator.HistoryActivity;
import valdedex.malay.thai.translator.R;

import com.google.android.gms.ads.internal.client.AdLoaderBuilder;
import com.google.android.gms.ads.internal.client.EmptyAdLoader;
import com.google.android.gms.ads.internal.client.EmptyAdLoaderCallback;
import com.google.android.gms.ads.internal.client.ClientApiFactory;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequestBuilder;
import com.google.android.gms.ads.internal.client.AdClient;
import com.google.android.gms.ads.internal.client.AdLoaderBuilderTask;
import com.google.android.gms.ads.internal.util.AdLogger;

/**
 * Shows the delete confirmation dialog (with a native ad) for a list row;
 * type 0 is the favorites list, otherwise the history list.
 */
public final class DeleteItemClickListener implements View.OnClickListener {
    /**
     * 0 selects the favorites host and its banner fields, and any other value selects the history
     * host; the dialog buttons receive 0 or 1 to match.
     */
    public final int type;
    public final BaseAdapter adapter;
    /**
     * Row index captured when the row was built; it is handed on unchanged to
     * DeleteConfirmListener.
     */
    public final int position;

    public DeleteItemClickListener(BaseAdapter adapter, int position, int type) {
        this.type = type;
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * Both branches build the same dialog. They differ only in the host activity class, the code
     * passed to DeleteDialogAdListener (25 or 27), and the type forwarded to the Yes and No
     * listeners.
     */
    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                HistoryListAdapter listAdapter = (HistoryListAdapter) adapter;
                // listAdapter.context is used to build the dialog, while the host supplies
                // resources, the inflater and the banner views; the cast throws if the host is not
                // a FavoriteActivity.
                appcompat.DialogBuilder builder = new appcompat.DialogBuilder(listAdapter.context);
                FavoriteActivity activity = (FavoriteActivity) listAdapter.host;

                builder.setTitle(activity.getResources().getString(R.string.delete_item_title));

                appcompat.AlertParams params = builder.params;
                params.iconId = R.drawable.ic_delete_forever_black_36dp;

                // The layout is inflated with a null parent, so its root layout params are
                // ignored; the same view object is given to both the dialog and the ad listener.
                View dialogView = activity.getLayoutInflater()
                        .inflate(R.layout.dialog_old_layout, null);
                builder.setView(dialogView);

                // With cancelable false, the dialog is meant to close through its buttons, which
                // are the only code here that restores the banners.
                params.cancelable = false;
                activity.bottomBannerView.setVisibility(View.GONE);
                activity.topBannerView.setVisibility(View.GONE);

                // The native ad unit id comes from resources, and the result of
                // AdLoaderBuilderTask.run is cast to AdLoaderBuilder, which throws if it is any
                // other type.
                String adUnitId = activity.getResources().getString(R.string.admob_native);
                ClientApiFactory clientFactory = AdClient.instance.loaderFactory;
                AdapterCreator adapterCreator = new AdapterCreator();
                AdLoaderBuilder adLoaderBuilder = (AdLoaderBuilder) new AdLoaderBuilderTask(clientFactory, activity, adUnitId, adapterCreator)
                        .run(activity, false);
                DeleteDialogAdListener nativeAdListener =
                        new DeleteDialogAdListener(listAdapter, 25, dialogView);
                try {
                    // If registering the listener fails, the failure is only logged; the request
                    // below still goes out, but nothing here then places an ad into dialogView.
                    adLoaderBuilder.addNativeAdListener(new NativeAdLoadedListenerWrapper(nativeAdListener, 1));
                } catch (RemoteException e) {
                    AdLogger.logWarning("Failed to add google native ad listener", e);
                }
                AdLoader adLoader;
                // If building fails, the code falls back to a loader wrapping a new
                // EmptyAdLoaderCallback. This way adLoader is always assigned before the request
                // below.
                try {
                    adLoader = new AdLoader(activity, adLoaderBuilder.build());
                } catch (RemoteException e) {
                    AdLogger.logError("Failed to build AdLoader.", e);
                    EmptyAdLoaderCallback emptyLoader = new EmptyAdLoaderCallback();
                    adLoader = new AdLoader(activity, new EmptyAdLoader(emptyLoader));
                }
                AdRequestBuilder requestBuilder = new AdRequestBuilder(23);
                adLoader.loadAd(new AdRequest(requestBuilder));

                String clickYes = activity.getResources().getString(R.string.click_yes);
                // Passing 0 makes the confirm step delete through FavoriteActivity and reload the
                // favorites.
                builder.setPositiveButton(clickYes, new DeleteConfirmListener(listAdapter, this.position, 0));
                String clickNo = activity.getResources().getString(R.string.click_no);
                // The No listener gets the same adapter so it can reach the host and show its
                // banners again.
                builder.setNegativeButton(clickNo, new DialogCancelListener(listAdapter, 0));
                // The dialog is shown after the ad request is sent. DeleteDialogAdListener received
                // dialogView, not the dialog itself.
                builder.create().show();
                return;
            }
            default: {
                // Same flow as case 0, but for HistoryActivity, whose banner fields are
                // topAdContainer and bottomAdContainer.
                HistoryListAdapter listAdapter = (HistoryListAdapter) adapter;
                appcompat.DialogBuilder builder = new appcompat.DialogBuilder(listAdapter.context);
                HistoryActivity activity = (HistoryActivity) listAdapter.host;

                builder.setTitle(activity.getResources().getString(R.string.delete_item_title));

                appcompat.AlertParams params = builder.params;
                params.iconId = R.drawable.ic_delete_forever_black_36dp;

                View dialogView = activity.getLayoutInflater()
                        .inflate(R.layout.dialog_old_layout, null);
                builder.setView(dialogView);

                params.cancelable = false;
                // These stay hidden until one of the dialog buttons shows them again.
                activity.bottomAdContainer.setVisibility(View.GONE);
                activity.topAdContainer.setVisibility(View.GONE);

                String adUnitId = activity.getResources().getString(R.string.admob_native);
                ClientApiFactory clientFactory = AdClient.instance.loaderFactory;
                AdapterCreator adapterCreator = new AdapterCreator();
                AdLoaderBuilder adLoaderBuilder = (AdLoaderBuilder) new AdLoaderBuilderTask(clientFactory, activity, adUnitId, adapterCreator)
                        .run(activity, false);
                DeleteDialogAdListener nativeAdListener =
                        new DeleteDialogAdListener(listAdapter, 27, dialogView);
                try {
                    adLoaderBuilder.addNativeAdListener(new NativeAdLoadedListenerWrapper(nativeAdListener, 1));
                } catch (RemoteException e) {
                    AdLogger.logWarning("Failed to add google native ad listener", e);
                }
                AdLoader adLoader;
                try {
                    adLoader = new AdLoader(activity, adLoaderBuilder.build());
                } catch (RemoteException e) {
                    AdLogger.logError("Failed to build AdLoader.", e);
                    EmptyAdLoaderCallback emptyLoader = new EmptyAdLoaderCallback();
                    adLoader = new AdLoader(activity, new EmptyAdLoader(emptyLoader));
                }
                AdRequestBuilder requestBuilder = new AdRequestBuilder(23);
                adLoader.loadAd(new AdRequest(requestBuilder));

                String clickYes = activity.getResources().getString(R.string.click_yes);
                // Passing 1 makes the confirm step delete through HistoryActivity and then call
                // loadHistory.
                builder.setPositiveButton(clickYes, new DeleteConfirmListener(listAdapter, this.position, 1));
                String clickNo = activity.getResources().getString(R.string.click_no);
                builder.setNegativeButton(clickNo, new DialogCancelListener(listAdapter, 1));
                builder.create().show();
                return;
            }
        }
    }
}
