/*
 * Shows a tappable list of story titles with a banner ad and opens the chosen story in the Disp
 * screen. onCreate binds the stories array to the list view through an ArrayAdapter, and the click
 * listener reads the same array by row position. The title string is handed to Disp under the
 * "simon" key, and Disp appends ".txt" to it to find the story text. So each title doubles as a
 * file name and must match its story file character for character. The options menu offers rating
 * the app in a store app and sharing a download message; any other item is passed to the
 * superclass.
 */
package simon.biblestories;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The main list screen. It holds no state between taps; each tap builds a fresh Intent for Disp.
 */
public class Home extends AppCompatActivity {


    /**
     * Found after setContentView in onCreate. It only shows the stories array through the adapter.
     */
    ListView liststories;
InterstitialAd interstitial;
    AdRequest adRequest;
    /**
     * Each entry is both the row label and the base of the story file name that Disp opens, so
     * spacing and punctuation matter. Entries 1 to 17 use two spaces after the number and many
     * later ones use one. Some entries end with a space and some do not, and two entries use a
     * typographic apostrophe. Editing, trimming or reordering an entry changes which file Disp
     * asks for. The list runs from "1." to "255.", so row positions are 0 to 254.
     */
    String[]stories={
            "1.  Creation ",
            "2.  Adam and Eve ",
            "3.  The Fall ",

            "4.  Cain and Abel ",
            "5.  The Flood ",
            "6.  World after the Flood ",

            "7.  Call of Abraham ",
            "8.  Melchizedek ",
            "9.  The God Who Sees Me ",

            "10.  Promise of Isaac ",
            "11.  Bargaining with God ",
            "12.  Sodom and Gomorrah ",
            "13.  Shes My Sister ",
            "14.  God Hears ",
            "15.  Trial of Abraham ",
            "16.  Beer-sheba ",

            "17.  Rebekah ",
            "18. Selling the Birthright ",
            "19. Shes My Sister II ",
            "20. The Well Digger ",
            "21. Stolen Blessing ",
            "22. Jacobs Two Wives ",
            "23. Speckled Spotted & Streaked ",
            "24. Leaving Laban",
            "25. Two Camps ",

            "26. Dinah ",
            "27. Sold into Slavery ",
            "28. Judah ",
            "29. Josephs Rise to Power ",
            "30. Josephs Family Reunion ",

            "31. The Birth of Moses ",
            "32. Finding a Wife ",
            "33. Call of Moses ",
            "34. Zipporah ",
            "35. Straw for Bricks ",
            "36. Pharaoh’s Plagues ",
            "37. The Passover ",
            "38. Crossing the Red Sea ",
            "39. Questioning God",

            "40. The Lord My Banner ",
            "41. The Law ",
            "42. The Golden Calf ",
            "43. The Tabernacle ",
            "44. Unholy Fire ",
            "45. Graves of the Craving ",
            "46. Spitting in Her Face ",
            "47. Twelve Spies ",
            "48. Korahs Rebellion ",

            "49. Speak to the Rock ",
            "50. Balaams Donkey ",
            "51. Balaams Prophecy ",
            "52. The Death of Moses ",

            "53.  Rahab ",
            "54.  Crossing Jordan ",
            "55.  Jericho ",
            "56.  Achan ",
            "57.  Sun Standing Still ",
            "58.  Joshuas Farewell ",


            "59.  Jobs Three Friends ",
            "60.  Othniel & Ehud ",
            "61.  Deborah & Barak ",
            "62.  Gideons Fleece ",
            "63.  Three Hundred Men ",
            "64.  King of Trees ",
            "65.  Jephthahs Vow ",
            "66.  The Birth of Samson ",
            "67.  Strong & Sweet ",
            "68.  Foxes and a Jawbone ",
            "69.  Samson & Delilah ",

            "70.  Grandson of Moses ",
            "71.  Prelude to War ",
            "72.  Brides for Benjamin ",
            "73.  Ruth & Naomi ",
            "74.  Ruth & Boaz ",

            "75.  The Call of Samuel ",
            "76.  Ark of God Captured ",
            "77.  Ark of God Returned ",
            "78.  Ebenezer ",
            "79.  Saul Made King ",
            "80.  Peace for an Eye ",
            "81.  Failing the Test ",
            "82.  Jonathans Victory ",
            "83.  Sauls Disobedience","84.  Anointing of David ",
            "85.  Goliath ",
            "86.  David Earns a Wife ",
            "87.  Protecting David ",
            "88.  Three Arrows ",
            "89.  Running from Saul ",
            "90.  Corner of the Robe ",
            "91.  Abigail ",
            "92.  Sparing God’s Anointed ",
            "93.  Staying by the Stuff ",
            "94.  The Witch of Endor ",
            "95.  Death of Saul & Jonathan ",

            "96.  Joab & Abner ",
            "97.  David Made King ",
            "98. Davids Mighty Men ",
            "99. Moving the Ark ",
            "100. Building an Empire ",
            "101. Ammonites ",
            "102. Bathsheba ",
            "103. Nathans Story ",
            "104. Tamar ",
            "105. Absaloms Return ",
            "106. Absaloms Revolt ",
            "107. Absaloms Defeat ",
            "108. Davids Kingdom Restored ",
            "109. Wise Woman of Abel ",
            "110. Ethnic Cleansing ",
            "111. Numbering the People ",
            "112. Transfer of Power ",
            "113. Death of David & Joab ",

            "114. The Wisdom of Solomon ",
            "115. Building the Temple ",
            "116. Queen of Sheba ",
            "117. The Kingdom Divided ",
            "118. Jeroboams Sin ",
            "119. The Old Prophet ",
            "120. Rehoboam & Jeroboam ",
            "121. Abijah & Asa ",
            "122. Elijah and the Widow ",
            "123. Elijah on Mount Carmel ",
            "124. Elijah on Mt Horeb ",
            "125. The Wounded Prophet ",
            "126. Naboths Vineyard ",
            "127. Jehoshaphat & Ahab ",
            "128. Jehoshaphats Victory ",
            "129. Captain of 50 ",
            "130. Elijah in the Whirlwind ",
            "131. Ditches of Water ",
            "132. Oil, Stew, Bread, and an Ax ",
            "133. Shunammite Woman ",
            "134. Naaman ",
            "135. Gehazi ",
            "136. Blind Soldiers ",
            "137. Four Lepers","138. Elisha Crying ",
            "139. Jehu ",
            "140. Jezebel ",
            "141. Athaliah ",
            "142. Joash ",
            "143. Death of Elisha ",

            "144. Jonah & the Fish ",
            "145. Jonah & the Vine ",

            "146. Thistle & the Cedar ",
            "147. Uzziah ",
            "148. Ahaz ",
            "149. Israel in Captivity",
            "150. Hezekiah ",
            "151. King of Assyria ",
            "152. Fifteen Years ",
            "153. Evil King Who Repented ",
            "154. A Book is Found ",
            "155. Josiahs Reforms ",
            "156. Broken Pot ",
            "157. Burning the Book ",
            "158. Two Baskets of Figs ",
            "159. Jerusalem Under Siege ",
            "160. A Well of Mud ",
            "161. Going to Egypt  ",
            "162. Valley of Dry Bones ",
            "163. Daniels Decision",
            "164. Nebuchadnezzars Dream ",
            "165. Furnace Full of Fire ",
            "166. Becoming a Wild Animal ",
            "167. Handwriting on the Wall ",
            "168. Den of Lions ",

            "169. Rebuilding the Temple ",
            "170. Ezra ",
            "171. Rebuilding the Walls ",
            "172. Esther Becomes Queen ",
            "173. Esther Saves Her People ",

            "174. Gabriels Announcement ",
            "175. The Birth of Jesus ",
            "176. Gifts for the King ",
            "177. Twelve Years Old ",
            "178. Baptism & Temptation ",
            "179. Water to Wine ",
            "180. New Birth ",
            "181. Woman at the Well ",
            "182. Rejected in Nazareth ",
            "183. Fishing for People ",
            "184. Sermon on the Mount ",
            "185. Forgiving Sins ",
            "186. Calling the Twelve ",
            "187. A Roman and a Funeral ",
            "188. Forgiven and Grateful ",
            "189. Four Soils ",
            "190. Teaching with Stories ",
            "191. Calming Two Storms ",
            "192. Twelve Years ",
            "193. Pool of Bethesda ",
            "194. John Beheaded ",
            "195. Meal & a Walk ",
            "196. Bread of Life ",
            "197. Feeding 4,000 ",
            "198. Caught in Immorality ",
            "199. Man Born Blind ",
            "200. Transfiguration ",
            "201. Paying Temple Tax ",
            "202. Rich Man and Lazarus ",
            "203. Seventy Times Seven ",
            "204. Good Samaritan ",
            "205. Lost Sheep, Coin, & Son ",
            "206. Lepers, Judge, & Pride ",
            "207. Raising Lazarus ",
            "208. The Great, the Rich, & the Poor ",
            "209. Triumphal Entry ",
            "210. Last Week of Ministry ",
            "211. The Last Supper ",
            "212. Gethsemane ",
            "213. Trial Before Jews ",
            "214. Trial before Romans ",
            "215. Crucifixion ",
            "216. Resurrection ",
            "217. Road to Emmaus ",
            "218. Winning Back Two Disciples ",
            "219. Commission, Ascension & Waiting ",
            "220. Coming of the Holy Spirit ",
            "221. Crippled Man Healed ",
            "222. Ananias & Sapphira ",
            "223. Apostles and Deacons ",
            "224. First Christian Martyr ",
            "225. Ministry of Philip ",
            "226. Conversion of Saul ",
            "227. Healing of Dorcas ",
            "228. Cornelius, 1st Gentile ",
            "229. Christians at Antioch ",
            "230. Jail Break ",
            "231. First Missionary Journey ",
            "232. From Worship to Stoning ",
            "233. Keeping Jewish Laws ",
            "234. Letter to the Galatians ",
            "235. Singing in Jail ",
            "236. Riots and Laughter ",
            "237. 1st Letter to Thessalonians ",
            "238. 2nd Letter to Thessalonians ",
            "239. Mob in Corinth ",
            "240. Riot at Ephesus ",
            "241. 1st Letter to Corinthians (1) ",
            "242. 1st Letter to Corinthians (2) ",
            "243. 2nd Letter to Corinthians (1) ",
            "244. 2nd Letter to Corinthians (2) ",
            "245. Letter to Romans (1) ",
            "246. Letter to Romans (2) ",
            "247. Going to Jerusalem ",
            "248. Riot in Jerusalem ",
            "249. Plot to Kill ",
            "250. Felix, Festus, & Agrippa ",
            "251. Storm at Sea ",
            "252. Shipwreck & Rome ",
            "253. Philemon ",
            "254. New Heaven & New Earth ",
            "255. New Jerusalem"






    };


    /**
     * Builds the list and the banner. The order matters: the layout must be set before any view
     * lookup.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout that holds list_view and adView. Without it both findViewById calls
        // below return null and the next calls on them fail.
        setContentView(R.layout.home);
        //activate action bar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //using arrayadapter to pass the value to the list view formatting
        ArrayAdapter<String> myadapter=new ArrayAdapter<String>(this,R.layout.liststyler,stories);

        // list_view must exist in the home layout. liststyler is the layout used for each row.
        liststories=findViewById(R.id.list_view);

        // The adapter is backed by the same stories array the click listener indexes, so a row
        // position always maps to the title shown in that row.
        liststories.setAdapter(myadapter);
        // Taps open a new Disp on top of this screen, and this screen stays on the back stack.
        liststories.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // position is the adapter row index. For example, tapping the first row gives position
            // 0 and the title "1.  Creation ", and Disp then reads "1.  Creation .txt".
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
//get the story picked
                String selecteditem=stories[position];

                //add the filename of the story to bundle to be used by the story screen

                Bundle b=new Bundle();
                // The key must be exactly "simon", because Disp reads
                // getExtras().getString("simon"). Disp calls getExtras() without a null check, so
                // the bundle must always be attached.
                b.putString("simon",selecteditem);

                 // Opens Disp, the screen with the zoom menu, rather than Displaystories, although
                 // both read the same extra the same way.
                 Intent i=new Intent(Home.this,Disp.class);
                // putExtras copies the bundle's entries into the Intent, so the bundle is not
                // reused after this.
                i.putExtras(b);

                //start the activity
                startActivity(i);

            }
        });

        // Runs after the list is set up, so a slow or failed ad load does not hold up the list.
        AdView adView = this.findViewById(R.id.adView);
        // The request is built in a local variable and passed straight to the banner. The
        // adRequest field is left as it was.
        AdRequest adRequest = new AdRequest.Builder().setRequestAgent("android_studio:ad_template").build();
        adView.loadAd(adRequest);
    }
    /**
     * The rate and share items come from menu_home. Their ids are the ones checked in
     * onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home,menu);

        // Returning true makes the menu show. Returning false would hide it.
        return true;

    }
    /**
     * Handles rate and share here. Every other id, including the up arrow turned on in onCreate,
     * falls through to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Starts as true so that rate and share report the event as handled. Only the final else
        // replaces it with the superclass's answer.
        boolean b=true;
        int id=item.getItemId();

        // The market URI names this app's package, so a store app opens directly on its page.
        if(id==R.id.rate){
            // A market link needs a store app to handle it. With none installed, a toast says so.
            Intent ii=new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=simon.biblestories"));
            try {
                startActivity(ii);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "No app can open the store", Toast.LENGTH_LONG).show();
            }
        }


        else if(id==R.id.share){
            // ACTION_SEND with a text type lets any app that accepts plain text, such as mail or
            // messaging, receive the message.
            Intent i=new Intent(Intent.ACTION_SEND);
            //text.plain is text not images since if it was images you mentioned image.ie image/png
            i.setType("text/plain");


            // The subject is fixed here, whereas Displaystories uses the story's file name as its
            // subject.
            i.putExtra(Intent.EXTRA_SUBJECT,"Download Our app");

            // The body is a fixed invitation followed by the store web page for this package on a
            // new line.
            i.putExtra(Intent.EXTRA_TEXT, "Hey download bible stories app from playstore"+
                    "\n https://play.google.com/store/apps/details?id=simon.biblestories");

            // Wrapping the send Intent in a chooser asks the user to pick an app on every share,
            // instead of going straight to a default app.
            startActivity(Intent.createChooser(i,"Select app to share with"));
        }


        else b=super.onOptionsItemSelected(item);
        // true for rate and share, otherwise whatever the superclass returned for that item.
        return b;

    }



}
