package com.ralvilia.collage.ralvilia.frame;

import mediastore.ImageMediaProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The "start" command: runs the launcher Act_Slash under Robolectric and saves a screenshot. */
@RunWith(RobolectricTestRunner.class)
public class StartScreen {
    @Test
    public void start() throws Exception {
        // Robolectric has no media provider: the gallery's MediaStore stand-in takes its place.
        Robolectric.setupContentProvider(ImageMediaProvider.class, "media");
        Act_Slash activity = Robolectric.buildActivity(Act_Slash.class).setup().get();
        System.out.println("Launcher screen saved to " + Shots.save(activity, "start").getAbsolutePath());
    }
}
