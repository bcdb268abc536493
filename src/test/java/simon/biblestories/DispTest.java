/*
 * Drives the Disp story screen under Robolectric. Each test opens the screen with a story title in
 * the "simon" extra. The tests then check the text shown, the three-step zoom dialog and the speak
 * toggle that restarts the screen. They also check that leaving or recreating the screen shuts the
 * speech engine down. The static helpers open, storyText and startedEngine are also called from
 * DisplaystoriesTest, so changing their signatures affects both classes.
 */
package simon.biblestories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DispTest {

    /**
     * setup() runs create, start and resume, so the story view is already filled when the activity
     * is returned; the title travels under the same "simon" key that restart intents are later
     * checked for.
     */
    static <T extends Activity> T open(Class<T> screen, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("simon", title);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Reads R.id.story as a plain string, so an empty view compares equal to "".
     */
    static String storyText(Activity activity) {
        return ((TextView) activity.findViewById(R.id.story)).getText().toString();
    }

    // plays the engine's part: Robolectric never starts it
    static TextToSpeech startedEngine() {
        // Takes the engine created most recently, so this must be called right after setting up
        // the activity whose engine is wanted; in the rotation checks it picks the new instance's
        // engine, not an older one.
        TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // Delivers SUCCESS to the listener the screen registered, as a real engine would once
        // ready.
        shadowOf(engine).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return engine;
    }

    @Test
    public void showsStoryWhoseTitleHasCurlyApostropheAndNothingForMissingFile() {
        // Titles carry a number prefix and a trailing space, and the curly apostrophe (U+2019)
        // must survive the lookup; a title with no matching asset must leave the view empty
        // instead of failing.
        assertEquals("Pharaoh\u2019s Plagues\n", storyText(open(Disp.class, "36. Pharaoh\u2019s Plagues ")));
        assertEquals("", storyText(open(Disp.class, "256. No Such Story")));
    }

    @Test
    public void zoomDialogSetsTextSizeAndCloses() {
        Disp disp = open(Disp.class, "1.  Creation ");
        TextView story = (TextView) disp.findViewById(R.id.story);
        // Text size reads back in pixels, so dividing by scaledDensity gives sp: with a
        // scaledDensity of 2, a size of 30 px reads as 15.
        float scaledDensity = disp.getResources().getDisplayMetrics().scaledDensity;
        String[] toasts = {"small text", "Medium text", "large text"};
        int[] sizes = {15, 25, 30};
        // Each pass reopens the menu because picking an item must dismiss the dialog; item 0 gives
        // 15 sp with "small text", and item 2 gives 30 sp with "large text".
        for (int item = 0; item < 3; item++) {
            shadowOf(disp).clickMenuItem(R.id.zoom);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals(3, dialog.getListView().getCount());
            shadowOf(dialog.getListView()).performItemClick(item);
            // The 0.01 tolerance absorbs float rounding in the pixel conversion.
            assertEquals(sizes[item], story.getTextSize() / scaledDensity, 0.01);
            assertEquals(toasts[item], ShadowToast.getTextOfLatestToast());
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void speakReadsStoryAndSecondTapRestartsScreen() {
        Disp disp = open(Disp.class, "1.  Creation ");
        TextToSpeech engine = startedEngine();
        // The first tap speaks the whole story text and leaves the engine running.
        shadowOf(disp).clickMenuItem(R.id.speak);
        assertEquals("Creation\n", shadowOf(engine).getLastSpokenText());
        assertFalse(shadowOf(engine).isShutdown());
        // The second tap acts as stop: it shuts the engine down, starts a fresh Disp with the same
        // title and finishes this one.
        shadowOf(disp).clickMenuItem(R.id.speak);
        assertTrue(shadowOf(engine).isShutdown());
        Intent reopened = shadowOf(disp).getNextStartedActivity();
        assertEquals(Disp.class.getName(), reopened.getComponent().getClassName());
        assertEquals("1.  Creation ", reopened.getStringExtra("simon"));
        assertTrue(disp.isFinishing());
    }

    @Test
    public void upStartsMainActivityAndBackOrRotationStopsSpeech() {
        Disp disp = open(Disp.class, "1.  Creation ");
        TextToSpeech engine = startedEngine();
        // The home (up) item opens MainActivity rather than only finishing.
        shadowOf(disp).clickMenuItem(android.R.id.home);
        assertEquals(MainActivity.class.getName(),
                shadowOf(disp).getNextStartedActivity().getComponent().getClassName());
        // Back must both release the engine and finish the screen.
        disp.onBackPressed();
        assertTrue(shadowOf(engine).isShutdown());
        assertTrue(disp.isFinishing());

        // A second instance is built from the same intent so that the engine taken next belongs to
        // it; recreate destroys that instance, which must shut its engine down.
        ActivityController<Disp> rotated = Robolectric.buildActivity(Disp.class, disp.getIntent()).setup();
        TextToSpeech before = startedEngine();
        rotated.recreate();
        assertTrue(shadowOf(before).isShutdown());
    }
}
