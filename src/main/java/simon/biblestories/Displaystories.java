package simon.biblestories;

import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.util.Locale;

//implement the text to speech interface
//saying that it is capable of text to speech
public class Displaystories extends AppCompatActivity implements TextToSpeech.OnInitListener {

    /**
     * Story file name without .txt, taken from the simon extra.
     */
    String filename;
    TextView story;
    String info;
    //text to speech engine
    TextToSpeech talk;
    //0 while idle, 1 while speaking
    int sound=0;

    InterstitialAd interstitial;
    AdRequest adRequest;
    ImageView imageView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.displaystories);
//load the banner ad
        AdView adView = this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().setRequestAgent("android_studio:ad_template").build();
        adView.loadAd(adRequest);

        //text to speech
        talk = new TextToSpeech(this, this);


        //get the name of the textfile that will be displayed
        filename = getIntent().getExtras().getString("simon");

        story =findViewById(R.id.story);

        TextFilesReader soma = new TextFilesReader(this);
        //try to read the story file
        try {
            // Reads filename plus .txt. If that throws, info stays null and the share text below
            // begins with the word null.
            info =soma.readTxt(filename+".txt");

        } catch (IOException e) {
            e.printStackTrace();
        }

//add the info in textview
        story.setText(info);
    }

    public void speak(){

        //QUEUE_FLUSH -TO STOP THE CURRENT SPEECH
        //QUEUE_ADD- TO LOAD THE STOPPED SPEECH AND THE NEW SPEECH TO THE QUEUE

        talk.speak(info, TextToSpeech.QUEUE_FLUSH, null);
    }



    @Override
    public void onInit(int status) {
        // Called when the engine is ready; the status value is not examined.
        talk.setLanguage(Locale.US);

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.mymenu,menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean b=true;
        int id=item.getItemId();
        //show the share list(you tell, gmail, message etc

        if(id==R.id.share){
            // Shares the whole story text, with the story file name as the subject.
            Intent i=new Intent(Intent.ACTION_SEND);
            //text.plain is text not images since if it was images you mentioned image.ie image/png
            i.setType("text/plain");

            //what if you tell a friend what to share- what the story is about
            i.putExtra(Intent.EXTRA_SUBJECT,filename);

            i.putExtra(Intent.EXTRA_TEXT, info+"\nTo get more of this stories download bible stories " +
                    " from google playstore"+"\nhttps://play.google.com/store/apps/details?id=simon.biblestories");

            startActivity(Intent.createChooser(i,"Select app to share with"));
            b=true;


        }

        else {
            //activate the speaker
            if(id==R.id.speak){
                //if sound will be 0 active else stop
                if(sound==0){
                    // sound goes from 0 to 1 here and back in the else branch, so it never leaves
                    // that range.
                    speak();

                    //change the sound to 1
                    sound++;
                }
                else {

                    //stop the speech engine
                    talk.shutdown();
                    //reduce the sound to 0
                    sound--;

                    //reopen this story so the speaker can be used again
                    Bundle bundle=new Bundle();
                    // The shut down engine cannot speak again, so a new copy of this screen is
                    // started with the same story under the key onCreate reads.
                    bundle.putString("simon",filename);

                    Intent i=new Intent(this,Displaystories.class);
                    i.putExtras(bundle);
                    //start the activity
                    startActivity(i);
//finish the current activity
                    finish();
                }



            }
            // The speak branch and every other item end up here, so b takes super's answer. Only
            // share returns true directly.
            b=super.onOptionsItemSelected(item);
        }
        return b;

    }

    @Override
    public void onBackPressed() {
        // Releases the speech engine on back so reading does not continue after the screen closes.
        talk.shutdown();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Releases the speech engine however the screen goes, rotation included.
        talk.shutdown();
        super.onDestroy();
    }

}
