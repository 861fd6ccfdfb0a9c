/*
 * Exercises MainActivity's in-app update and review paths against fake update and review services
 * whose static fields the tests set directly. The update test launches first with no update and
 * then with one available. It checks that each ReviewFlowListener starts at most one update flow,
 * and that install status 11 shows a dialog which hides the top ad while it is up and restores
 * both ads after completing. The rate test taps the drawer's rate entry and expects a review
 * wrapper activity, while a not-needed or failed review result starts nothing. The service statics
 * are reset after each test so availability and status do not leak.
 */
package app.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.ResultReceiver;
import android.view.View;

import appcore.CoreAppInitProvider;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import valdedex.malay.thai.translator.MainActivity;
import valdedex.malay.thai.translator.R;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateService;
import com.google.android.play.core.review.ReviewInfoImpl;

@RunWith(RobolectricTestRunner.class)
public class UpdateAndReviewTest {

    @Before
    public void startCoreApp() {
        Robolectric.setupContentProvider(CoreAppInitProvider.class);
    }

    @After
    public void resetStore() {
        // Availability 1 and status 0 are the values under which launchMain starts no flow and
        // shows no dialog, as the first assertions show.
        AppUpdateService.availability = 1;
        AppUpdateService.installStatus = 0;
        AppUpdateService.completed.clear();
    }

    private static MainActivity launchMain() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void updateFlowStartsOnceAndDownloadedUpdateIsCompletedFromDialog() {
        MainActivity noUpdate = launchMain();
        assertNull(shadowOf(noUpdate).getLastIntentSenderRequest());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        AppUpdateService.availability = 2;
        MainActivity activity = launchMain();
        ShadowActivity.IntentSenderRequest flow = shadowOf(activity).getLastIntentSenderRequest();
        assertEquals(123, flow.requestCode);
        AppUpdateInfo info = activity.appUpdateManager.getAppUpdateInfo().getResult();
        ReviewFlowListener listener = new ReviewFlowListener(activity);
        // A fresh listener's first success starts a flow; its second success with the same info
        // starts none, so the last request stays the same object.
        listener.onSuccess(info);
        ShadowActivity.IntentSenderRequest again = shadowOf(activity).getLastIntentSenderRequest();
        assertNotNull(again);
        listener.onSuccess(info);
        assertSame(again, shadowOf(activity).getLastIntentSenderRequest());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        AppUpdateService.availability = 1;
        // Status 2 raises no dialog; status 11 raises it, and while it shows the top ad container
        // is GONE.
        activity.appUpdateManager.setInstallStatus(2);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        activity.appUpdateManager.setInstallStatus(11);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(View.GONE, activity.topAdContainer.getVisibility());
        // Pressing the positive button completes the update for this package, makes both ad
        // containers visible again and dismisses the dialog.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getPackageName(), AppUpdateService.completed.get(0));
        assertEquals(View.VISIBLE, activity.topAdContainer.getVisibility());
        assertEquals(View.VISIBLE, activity.bottomAdContainer.getVisibility());
        assertFalse(dialog.isShowing());

        // A fresh launch that already finds status 11 shows the dialog at once, without any
        // status-change event.
        AppUpdateService.installStatus = 11;
        launchMain();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void rateEntryLaunchesReviewWrapperUnlessNotNeeded() {
        MainActivity activity = launchMain();
        NavigationView nav = activity.findViewById(R.id.nav_view);
        // The rate item is triggered through the navigation view's menu directly instead of a view
        // click.
        nav.menu.performItemAction(nav.menu.items.findItem(R.id.nav_rate_app));
        ShadowLooper.idleMainLooper();
        Intent wrapper = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayCoreDialogWrapperActivity.class.getName(), wrapper.getComponent().getClassName());
        // The wrapper intent must carry a ResultReceiver under "result_receiver" and a
        // "confirmation_intent" extra.
        assertTrue(wrapper.getParcelableExtra("result_receiver") instanceof ResultReceiver);
        assertTrue(wrapper.hasExtra("confirmation_intent"));

        ReviewFlowListener listener = new ReviewFlowListener(activity);
        // Neither a review info built with true nor a failed task may start an activity.
        // getNextStartedActivity removes what it returns, so the earlier wrapper no longer counts
        // toward the null below.
        listener.onComplete(Tasks.forResult(new ReviewInfoImpl(null, true)));
        listener.onComplete(Tasks.forException(new IllegalStateException("no review")));
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
