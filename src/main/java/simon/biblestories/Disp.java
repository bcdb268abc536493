package simon.biblestories;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.util.Locale;

/**
 * Shows one story file picked on the home list, with a text size dialog and a read aloud toggle.
 * The story name is only read from the extra named simon, so any screen that starts this one must
 * put it under that key.
 */
public class Disp extends AppCompatActivity implements TextToSpeech.OnInitListener {
    String info;
    String filename;
    TextView story;
    TextToSpeech talk;
    int sound=0;
    InterstitialAd interstitial;
    AdRequest adRequest;
    ImageButton button;
    AlertDialog alertDialog1;
    //subitem in menu zoom
    CharSequence[] values = {" small text "," medium text ", " large text "};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.displaystories);
        //activate action bar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        //text to speech
        talk = new TextToSpeech(this, this);


        //get the name of the textfile that will be displayed
        filename = getIntent().getExtras().getString("simon");

        story =findViewById(R.id.story);

        TextFilesReader soma = new TextFilesReader(this);
        //try to read the story file
        try {
            // The extra holds the full list label, so the label "1.  Creation " reads the file "1.
            // Creation .txt", spaces included. If reading throws, info stays null.
            info =soma.readTxt(filename+".txt");

        } catch (IOException e) {
            e.printStackTrace();
        }

//add the info in textview
        story.setText(info);


        AdView adView = this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().setRequestAgent("android_studio:ad_template").build();
        adView.loadAd(adRequest);

    }

    public void speak(){

        //QUEUE_FLUSH -TO STOP THE CURRENT SPEECH
        //QUEUE_ADD- TO LOAD THE STOPPED SPEECH AND THE NEW SPEECH TO THE QUEUE

        talk.speak(info, TextToSpeech.QUEUE_FLUSH, null);
    }




    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        /// menu view
        getMenuInflater().inflate(R.menu.zoom,menu);

        return true;
    }



    //create the dialog rail box for zoom

    public void  CreateAlertDialogWithRadioButtonGroup(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("choose the zoom text");
        // -1 leaves no size checked when the dialog opens; item indexes follow the order of
        // values.
        builder.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int item) {

                switch(item) {
                    case 0:{
                        // Sizes are in scaled pixels, the unit setTextSize(float) uses.
                        story.setTextSize(15);
                        Toast.makeText(Disp.this, "small text", Toast.LENGTH_LONG).show();
                        break;
                    }
                    case 1:{
                        story.setTextSize(25);
                        Toast.makeText(Disp.this, "Medium text", Toast.LENGTH_LONG).show();
                        break;
                    }
                    case 2:{
                        story.setTextSize(30);
                        Toast.makeText(Disp.this, "large text", Toast.LENGTH_LONG).show();
                        break;
                    }

                }

                // alertDialog1 is assigned before show, so it is already set when a click arrives.
                alertDialog1.dismiss();
            }
        });
        alertDialog1 = builder.create();
        alertDialog1.show();
    }




    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        int id = item.getItemId();


        // active the menu and zoom
        if(id==R.id.zoom){
            CreateAlertDialogWithRadioButtonGroup();

        }
        //active the speaker
        if (id == R.id.speak) {

            //if sound will be 0 active else stop
            if (sound == 0) {
                // sound is 0 while idle and 1 after speaking starts; it only moves between those
                // two values.
                speak();

                //change the sound to 1
                sound++;
            } else {

                //stop the speech engine
                talk.shutdown();
                //reduce the sound to 0
                sound--;

                //reopen this story so the speaker can be used again
                Bundle b = new Bundle();
                // After shutdown the engine cannot speak again, so this screen restarts itself
                // with the same story to get a fresh engine. The key must match the one onCreate
                // reads.
                b.putString("simon", filename);

                Intent i = new Intent(this, Disp.class);
                i.putExtras(b);
                //start the activity
                startActivity(i);
//finish the current activity
                finish();
            }
        }
        // Returns to the main screen below when one is open, closing this one, instead of stacking
        // another copy; the result still comes from super below.
        if(id==android.R.id.home){
            Intent i=new Intent(this,MainActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(i);
        }




        // Every branch, zoom and speak included, returns the value from super.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Releases the speech engine before leaving so reading stops with the screen.
        talk.shutdown();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Releases the speech engine however the screen goes, rotation included.
        talk.shutdown();
        super.onDestroy();
    }

    @Override
    public void onInit(int status) {
        // Runs once the engine has started; status is not checked before choosing US English.
        talk.setLanguage(Locale.US);

    }
}
