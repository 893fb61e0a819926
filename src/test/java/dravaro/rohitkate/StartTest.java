/*
 * Robolectric tests of where the launcher buttons and the contact screen's name views lead: each
 * test clicks a view and inspects the intent the activity asked to start, without really starting
 * it.
 */
package dravaro.rohitkate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * getNextStartedActivity takes the oldest intent off the shadow's queue, so calls in a row see
     * the clicks' intents in order; a click that starts nothing gives null, and the caller's next
     * dereference fails.
     */
    static Intent clickAndTakeStarted(Activity activity, int viewId) {
        activity.findViewById(viewId).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void launcherButtonsOpenTheirScreens() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        assertEquals(Currentwork.class.getName(), clickAndTakeStarted(main, R.id.btn_current).getComponent().getClassName());
        assertEquals(Finish_list.class.getName(), clickAndTakeStarted(main, R.id.btn_finish).getComponent().getClassName());
        assertEquals(ContactUs.class.getName(), clickAndTakeStarted(main, R.id.btn_contact).getComponent().getClassName());
    }

    @Test
    public void contactNameOpensDialerWithItsNumber() {
        ContactUs contact = Robolectric.setupActivity(ContactUs.class);
        Intent dial = clickAndTakeStarted(contact, R.id.sameer);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Each name view is expected to open the dialer on its own tel: number through
        // ACTION_DIAL.
        assertEquals(Uri.parse("tel:5550100101"), dial.getData());
        assertEquals(Uri.parse("tel:5550100105"), clickAndTakeStarted(contact, R.id.appakate).getData());
    }
}
