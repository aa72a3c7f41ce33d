package com.fenvidex.paulwashersermons;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import bucket.BucketServer;

import java.io.FileOutputStream;
import java.io.IOException;
import java.net.BindException;
import java.nio.file.Paths;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app here, where Robolectric is its host: the bucket stand-in (unless one already runs
 * on its port), then MainActivity. It waits for the first page, prints the action bar's title, the
 * continue line and the rows shown, and writes pictures of the screen to target/: screen.png as
 * the app starts, list.png after the welcome overlay is closed.
 * Run: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class Launch {

    @Test
    public void launch() throws Exception {
        try {
            BucketServer.start(BucketServer.PORT, Paths.get("stubs/server/bucket/sermons.tsv"));
        } catch (BindException alreadyRunning) {
            System.out.println("Using the bucket server already on port " + BucketServer.PORT);
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.sermonList);
        ListAdapter adapter = list.getAdapter();
        Bucket.idleUntil(() -> adapter.getCount() > 0);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Title: " + activity.getActionBar().getTitle());
        System.out.println(((TextView) activity.findViewById(R.id.intro)).getText());
        for (int i = 0; i < adapter.getCount(); i++) {
            Map<?, ?> row = (Map<?, ?>) adapter.getItem(i);
            System.out.println(row.get("id") + ". " + row.get("title") + "  " + row.get("duration"));
        }
        View decor = activity.getWindow().getDecorView();
        picture(decor, "target/screen.png");
        activity.findViewById(R.id.close).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        picture(decor, "target/list.png");
    }

    private static void picture(View decor, String path) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the screen: " + path);
    }
}
