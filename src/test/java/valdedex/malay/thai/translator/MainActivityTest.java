package valdedex.malay.thai.translator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.preference.PreferenceManager;
import android.view.View;

import com.google.android.gms.internal.ads.vj0;
import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private HttpServer server;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        Robolectric.setupContentProvider(appcore.CoreAppInitProvider.class);
        server = StubServer.start(0, null);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("translate_server", "http://127.0.0.1:" + server.getAddress().getPort()).apply();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private String translate(String text) throws InterruptedException {
        activity.inputText.setText(text);
        activity.findViewById(R.id.btnTranslate).performClick();
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        for (int i = 0; i < 200 && activity.progressBar.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        return activity.outputText.getText().toString();
    }

    private List<String> savedRows() {
        List<String> rows = new ArrayList<>();
        try (vj0 helper = new vj0(activity, 0);
             Cursor c = helper.getReadableDatabase().rawQuery("select strlang1, strlang2, taglang1, taglang2, fav from translator order by _id", null)) {
            while (c.moveToNext()) {
                rows.add(c.getString(0) + "|" + c.getString(1) + "|" + c.getString(2) + "|" + c.getString(3) + "|" + c.getString(4));
            }
        }
        return rows;
    }

    @Test
    public void translatesThroughTheServerAndSavesTheRow() throws Exception {
        assertEquals("กิน ปลา", translate("makan ikan"));
        assertEquals(List.of("makan ikan|กิน ปลา|ms|th|0"), savedRows());
    }

    @Test
    public void swapTranslatesTheOtherWay() throws Exception {
        activity.findViewById(R.id.btnSwap).performClick();
        assertEquals("th", activity.preferences.getString("lan1", null));
        assertEquals("minum air", translate("ดื่ม น้ำ"));
        assertEquals(List.of("ดื่ม น้ำ|minum air|th|ms|0"), savedRows());
    }

    @Test
    public void failureAndEmptyInputSaveNothing() throws Exception {
        activity.preferences.edit().putString("lan1", "xx").apply();
        assertEquals(activity.getString(R.string.language_not_supported), translate("makan"));
        assertTrue(savedRows().isEmpty());

        activity.inputText.setText("   ");
        activity.findViewById(R.id.btnTranslate).performClick();
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        assertEquals(activity.getString(R.string.enter_text), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exitDialogNoRestoresTheBannersThroughEventHandler() {
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(View.GONE, activity.topAdContainer.getVisibility());
        ShadowLooper.idleMainLooper();
        assertEquals(1, ((android.view.ViewGroup) dialog.findViewById(R.id.fl_adplaceholder)).getChildCount());

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertEquals(View.VISIBLE, activity.topAdContainer.getVisibility());
        assertEquals(View.VISIBLE, activity.bottomAdContainer.getVisibility());
        assertFalse(activity.isFinishing());
    }
}
