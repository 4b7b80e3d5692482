package com.quavitec.online_shopping;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start (README): the launcher activity with the backend stand-in serving its example
 * data, then each activity that a screen starts, in turn. Each screen reached is printed and saved
 * as target/screens/NAME.png. Left out of the plain test run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
public class StartApp {
    @Test
    public void start() throws Exception {
        System.out.println("Backend stand-in at " + AppHost.backend());
        Activity activity = AppHost.launch();
        while (true) {
            AppHost.settle(1500);
            show(activity);
            Intent next = AppHost.nextStarted(activity);
            if (next == null || next.getComponent() == null) {
                return;
            }
            activity = AppHost.start(next);
        }
    }

    public static void show(Activity activity) throws Exception {
        View screen = activity.getWindow().getDecorView();
        String name = activity.getClass().getSimpleName();
        System.out.println("Screen " + name + ": " + AppHost.texts(screen));
        Bitmap picture = Bitmap.createBitmap(Math.max(screen.getWidth(), 1), Math.max(screen.getHeight(), 1), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/" + name + ".png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/screens/" + name + ".png");
    }
}
