package com.seldevio.braingames;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: starts one screen under Robolectric (MegaMenuActivity, or the class
 * named by -Dscreen, relative to com.seldevio.braingames) and prints the text of each shown
 * TextView and Button with its id name. Not part of the test run (surefire runs *Test classes).
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenPrinter {

    @Test
    @SuppressWarnings("unchecked")
    public void printScreen() throws Exception {
        String name = System.getProperty("screen", "MegaMenuActivity");
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName("com.seldevio.braingames." + name);
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + name);
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            String id = view.getId() == View.NO_ID ? "(no id)" : view.getResources().getResourceEntryName(view.getId());
            System.out.println(view.getClass().getSimpleName() + " " + id + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
