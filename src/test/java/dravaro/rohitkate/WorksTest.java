/*
 * Drives both work lists end to end. Each test writes JSON into a temporary folder served over
 * local HTTP, opens a screen and pumps the main looper until the asynchronous result shows. One
 * helper goes from the launcher to a list and then to a detail screen; the other tests check the
 * toasts for a missing endpoint and for a body that is not valid JSON.
 */
package dravaro.rohitkate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** The lists and detail screens against the server stand-in, started from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class WorksTest {
    private Path data;
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        data = Files.createTempDirectory("backend");
        server = BackendServer.start(80, data);
    }

    @After
    public void stopServer() {
        // stop(0) closes the server at once without waiting for open exchanges, which frees the
        // port for the next test.
        server.stop(0);
    }

    /** Rows with the field prefix p (c or f); the second lacks its description. */
    private void writeRows(String endpoint, String p) throws Exception {
        // %1$s is the prefix and %2$s the row number: format(row, "c", 2) gives
        // {"cid":"2","ctitle":"Title 2","cdate":"Date 2","cdes":"Des 2",...}.
        String row = "{\"%1$sid\":\"%2$s\",\"%1$stitle\":\"Title %2$s\",\"%1$sdate\":\"Date %2$s\","
                + "\"%1$sdes\":\"Des %2$s\",\"%1$simg\":\"http://backend.example/%2$s.png\"}";
        // The description pair of row 2 is cut out together with its trailing comma, so the JSON
        // stays valid; the lists are expected to leave that row out, which is why the grid tests
        // expect two cells, rows 1 and 3.
        Files.writeString(data.resolve(endpoint + ".json"), "[" + String.format(row, p, 1) + ","
                + String.format(row, p, 2).replace("\"" + p + "des\":\"Des 2\",", "") + ","
                + String.format(row, p, 3) + "]");
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 200 rounds of 25 ms, about five seconds; each idle runs the callbacks that
        // background work posted to the main looper, which would otherwise wait.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static String text(View cell, int id) {
        return ((TextView) cell.findViewById(id)).getText().toString();
    }

    private void listFillsAndOpensDetails(int button, Class<? extends AppCompatActivity> screen,
            Class<? extends Activity> detailScreen, int grid, int title, int date) throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The list is built from the intent that the launcher click produced, so the launcher's
        // wiring is covered too.
        AppCompatActivity list = Robolectric.buildActivity(screen, StartTest.clickAndTakeStarted(main, button)).setup().get();
        // The Up arrow leads back to the launcher.
        assertEquals(MainActivity.class.getName(), list.getSupportParentActivityIntent().getComponent().getClassName());
        GridView gridView = list.findViewById(grid);
        // The test treats the appearance of the adapter as the end of the load.
        waitFor(() -> gridView.getAdapter() != null);

        ListAdapter adapter = gridView.getAdapter();
        assertEquals(2, adapter.getCount());
        assertEquals("Title 1", text(adapter.getView(0, null, gridView), title));
        View cell = adapter.getView(1, null, gridView);
        assertEquals("Title 3", text(cell, title));
        assertEquals("Date 3", text(cell, date));
        // The progress dialog must have been shown during the load and dismissed once the rows
        // arrived.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Clicks the second cell, position 1, which holds row 3, so the details must carry the
        // fields of row 3.
        gridView.performItemClick(cell, 1, 1);
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(detailScreen.getName(), details.getComponent().getClassName());
        View shown = Robolectric.buildActivity(detailScreen, details).setup().get().findViewById(android.R.id.content);
        assertEquals("Title 3", text(shown, R.id.des_title));
        assertEquals("Date 3", text(shown, R.id.des_date));
        assertEquals("Des 3", text(shown, R.id.des_des));
        // The image URL is checked on the intent, since Picasso loads it into the view
        // asynchronously.
        assertEquals("http://backend.example/3.png", details.getStringExtra("img"));
    }

    @Test
    public void currentWorksFillGridAndOpenCdes() throws Exception {
        writeRows("cwork", "c");
        listFillsAndOpensDetails(R.id.btn_current, Currentwork.class, Cdes.class, R.id.rojgar_list, R.id.txt_hedline, R.id.txt_rdate);
    }

    @Test
    public void finishedWorksFillGridAndOpenFinishDesc() throws Exception {
        writeRows("fwork", "f");
        listFillsAndOpensDetails(R.id.btn_finish, Finish_list.class, Finish_desc.class, R.id.yojana_list, R.id.yojana_hedline, R.id.yojana_rdate);
    }

    @Test
    public void missingEndpointToastsAndCloses() throws Exception {
        for (Class<? extends Activity> screen : List.of(Currentwork.class, Finish_list.class)) {
            Activity list = Robolectric.setupActivity(screen);
            // With no JSON file the server answers 404, and the screen is expected to toast and
            // finish.
            waitFor(list::isFinishing);
            assertEquals("Requested resource not found", ShadowToast.getTextOfLatestToast());
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
    }

    @Test
    public void bodyWithoutResultsHidesDialogAndToasts() throws Exception {
        for (Class<? extends Activity> screen : List.of(Currentwork.class, Finish_list.class)) {
            // An empty file makes the server send {"results":}, which is not valid JSON, so the
            // screen should report a server error.
            Files.writeString(data.resolve(screen == Currentwork.class ? "cwork.json" : "fwork.json"), "");
            // Reset so that the toast from the first screen can't satisfy the wait for the second.
            ShadowToast.reset();
            Robolectric.setupActivity(screen);
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("Something went wrong at server end", ShadowToast.getTextOfLatestToast());
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
    }
}
