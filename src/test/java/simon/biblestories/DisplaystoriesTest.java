/*
 * Checks the Displaystories screen with DispTest's helpers. It covers the story text for a title
 * and the share chooser built from the title and story. It also covers the speak toggle and the
 * engine shutdown on back or recreate, checked the same way as for Disp.
 */
package simon.biblestories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.speech.tts.TextToSpeech;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DisplaystoriesTest {

    @Test
    public void showsStoryNamedBySimon() {
        // This title has no trailing space, the same form that Home's rows hand over.
        assertEquals("Leaving Laban\n", DispTest.storyText(DispTest.open(Displaystories.class, "24. Leaving Laban")));
    }

    @Test
    public void shareSendsTitleAndStory() {
        Displaystories screen = DispTest.open(Displaystories.class, "1.  Creation ");
        shadowOf(screen).clickMenuItem(R.id.share);
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The send intent sits inside the chooser under EXTRA_INTENT. Its subject is the title
        // exactly as passed, trailing space included. Its text starts with the story, followed by
        // a blank line and then further text.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("1.  Creation ", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Creation\n\nTo get more of this stories"));
    }

    @Test
    public void speakTogglesAndBackOrRotationStopsSpeech() {
        Displaystories screen = DispTest.open(Displaystories.class, "1.  Creation ");
        TextToSpeech engine = DispTest.startedEngine();
        shadowOf(screen).clickMenuItem(R.id.speak);
        assertEquals("Creation\n", shadowOf(engine).getLastSpokenText());
        // The second tap stops speech and reopens this same screen with the same title.
        shadowOf(screen).clickMenuItem(R.id.speak);
        assertTrue(shadowOf(engine).isShutdown());
        Intent reopened = shadowOf(screen).getNextStartedActivity();
        assertEquals(Displaystories.class.getName(), reopened.getComponent().getClassName());
        assertEquals("1.  Creation ", reopened.getStringExtra("simon"));

        // A fresh screen is opened so that the back check runs on an engine that is still live.
        Displaystories again = DispTest.open(Displaystories.class, "1.  Creation ");
        TextToSpeech second = DispTest.startedEngine();
        again.onBackPressed();
        assertTrue(shadowOf(second).isShutdown());

        // The rotated instance's engine is taken right after that instance is built, then recreate
        // must shut it down.
        ActivityController<Displaystories> rotated = Robolectric.buildActivity(Displaystories.class, again.getIntent()).setup();
        TextToSpeech before = DispTest.startedEngine();
        rotated.recreate();
        assertTrue(shadowOf(before).isShutdown());
    }
}
