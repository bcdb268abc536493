package simon.biblestories;

import android.content.Context;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;

/**
 * Reads a story text file from the app's assets.
 */
public class TextFilesReader {
    Context context;

    public TextFilesReader(Context context) {
        this.context = context;
    }

    //the whole text of the asset file, lines kept; throws when there is no such file
    public String readTxt(String fileName) throws IOException {
        Reader reader = new InputStreamReader(context.getAssets().open(fileName), "UTF-8");
        StringBuilder text = new StringBuilder();
        char[] buffer = new char[4096];
        int count;
        try {
            while ((count = reader.read(buffer)) != -1) {
                text.append(buffer, 0, count);
            }
        } finally {
            reader.close();
        }
        return text.toString();
    }
}
