package com.free.god.my.ringtone.maker.pstr;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * The phone's part of the start, under Robolectric: `mvn -q test -Dtest=Phone -Dsdcard=DIR` makes DIR
 * the device's external storage, registers the media store stand-in, launches the manifest's launcher
 * activity and prints what each of its lists shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Phone {

    @Test
    public void start() throws Exception {
        Path sdcard = Paths.get(System.getProperty("sdcard")).toAbsolutePath();
        ShadowEnvironment.setExternalStorageDirectory(sdcard);
        ShadowEnvironment.setExternalStoragePublicDirectory(sdcard);
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");

        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();

        ViewGroup screen = (ViewGroup) activity.findViewById(android.R.id.content);
        print((ViewGroup) screen.getChildAt(0));
    }

    /** Headings as they stand, then a line a list row with the texts it shows. */
    private static void print(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView) {
                System.out.println(((TextView) child).getText());
            } else if (child instanceof RecyclerView) {
                RecyclerView list = (RecyclerView) child;
                for (int row = 0; row < list.getChildCount(); row++) {
                    System.out.println("  " + texts(list.getChildAt(row)).trim());
                }
            }
        }
    }

    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + " ";
        }
        StringBuilder texts = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }
}
