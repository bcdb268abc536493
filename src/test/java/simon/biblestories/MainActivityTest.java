/*
 * Checks the MainActivity list screen. It covers the action bar, the 255 title rows and the
 * banner, and the search box that narrows the list. It also covers a tap on a filtered row opening
 * the story it shows, the rate item with and without a store app, share, and up. HomeTest reuses
 * the static assertSharesStoreLink.
 */
package simon.biblestories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    MainActivity activity;
    ListView list;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        list = activity.findViewById(R.id.list_view);
    }

    /**
     * The search box is the action view of the search_bar item in the support toolbar's menu, so
     * it is reached through the appcompat action_bar id.
     */
    SearchView searchView() {
        Toolbar toolbar = activity.findViewById(android.support.v7.appcompat.R.id.action_bar);
        return (SearchView) toolbar.getMenu().findItem(R.id.search_bar).getActionView();
    }

    @Test
    public void startsWithActionBarTitlesAndBanner() {
        ActionBar actionBar = activity.getSupportActionBar();
        assertTrue((actionBar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertEquals(255, list.getCount());
        // Rows here are layouts with the title in a product_name child; the first title keeps its
        // double space and trailing space.
        TextView row = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.product_name);
        assertEquals("1.  Creation ", row.getText().toString());
        assertNotNull(activity.findViewById(R.id.adView));
    }

    @Test
    public void searchFiltersByWordStartAndEmptyQueryShowsAll() {
        SearchView searchView = searchView();
        // Passing false sets the query without submitting it. The list must therefore filter as
        // text is typed: "jonah" leaves two titles in list order, "ab" leaves ten, and an empty
        // query restores all 255.
        searchView.setQuery("jonah", false);
        assertEquals(2, list.getCount());
        assertEquals("144. Jonah & the Fish ", list.getItemAtPosition(0));
        assertEquals("145. Jonah & the Vine ", list.getItemAtPosition(1));
        searchView.setQuery("ab", false);
        assertEquals(10, list.getCount());
        searchView.setQuery("", false);
        assertEquals(255, list.getCount());
    }

    @Test
    public void tapOnFilteredRowOpensThatStory() {
        searchView().setQuery("jonah", false);
        // Position 1 counts within the filtered list, so the tap must open the Vine story, not the
        // second title of the full list.
        shadowOf(list).performItemClick(1);
        Intent started = shadowOf(activity).getNextStartedActivity();
        Disp disp = Robolectric.buildActivity(Disp.class, started).setup().get();
        assertEquals("Jonah & the Vine\n", ((TextView) disp.findViewById(R.id.story)).getText().toString());
    }

    @Test
    public void rateOpensStorePageOfThisApp() {
        shadowOf(activity).clickMenuItem(R.id.rate);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("market://details?id=simon.biblestories", started.getDataString());

        // checkActivities(true) makes starting an activity that nothing resolves throw, as on a
        // device with no store app; the screen must catch that and show a toast.
        shadowOf(activity.getApplication()).checkActivities(true);
        shadowOf(activity).clickMenuItem(R.id.rate);
        assertEquals("No app can open the store", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareOffersStoreLink() {
        shadowOf(activity).clickMenuItem(R.id.share);
        assertSharesStoreLink(shadowOf(activity).getNextStartedActivity());
    }

    static void assertSharesStoreLink(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The send intent is wrapped under EXTRA_INTENT; its text must contain the web store link,
        // not the market: link that rate opens.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
                .contains("https://play.google.com/store/apps/details?id=simon.biblestories"));
    }

    @Test
    public void upStartsMainActivity() {
        // Up from the main screen starts MainActivity itself again.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
