/*
 * Checks the Home screen: the up button in its action bar and a list of all 255 titles. It also
 * checks that a tapped row opens Disp on that story, and that the rate and share items point to
 * this app's store page.
 */
package simon.biblestories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Rebuilt before every test by start(), so each test begins with a fresh screen and list.
     */
    Home activity;
    ListView list;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(Home.class).setup().get();
        list = activity.findViewById(R.id.list_view);
    }

    @Test
    public void startsWithActionBarAndTitles() {
        assertTrue((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertEquals(255, list.getCount());
        // Position 254 is the last of 255 rows, counting from zero; here each row view is itself a
        // TextView, unlike MainActivity's rows.
        assertEquals("255. New Jerusalem", ((TextView) list.getAdapter().getView(254, null, list)).getText().toString());
    }

    @Test
    public void tapOnRowOpensThatStory() {
        // Row 23 holds the 24th title; the intent it starts is fed straight into Disp to check the
        // text shown.
        shadowOf(list).performItemClick(23);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("24. Leaving Laban", started.getStringExtra("simon"));
        Disp disp = Robolectric.buildActivity(Disp.class, started).setup().get();
        assertEquals("Leaving Laban\n", ((TextView) disp.findViewById(R.id.story)).getText().toString());
    }

    @Test
    public void rateAndShareLinkToThisApp() {
        shadowOf(activity).clickMenuItem(R.id.rate);
        assertEquals("market://details?id=simon.biblestories",
                shadowOf(activity).getNextStartedActivity().getDataString());
        shadowOf(activity).clickMenuItem(R.id.share);
        // Share is checked with MainActivityTest's helper, so both screens must use the same link
        // format.
        MainActivityTest.assertSharesStoreLink(shadowOf(activity).getNextStartedActivity());
    }
}
