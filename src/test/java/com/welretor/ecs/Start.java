/*
 * Walks the launched LoginActivity's view tree depth first and prints one line per visible text
 * view, so its screen can be read from console output.
 */
package com.welretor.ecs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welretor.ecs.ui.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The README's start: the backend stand-in runs (AppTest starts it), the launcher activity opens
 * under Robolectric, and what its screen shows is printed. Not part of the test run.
 */
public class Start extends AppTest {

    @Test
    public void start() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        System.out.println("== " + login.getClass().getSimpleName());
        print(login.getWindow().getDecorView());
    }

    private static void print(View view) {
        // An invisible or gone view hides its whole subtree, so the walk stops here.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // TextView subclasses such as buttons and edit fields print too. An empty one shows its
        // hint in brackets, and [null] when it has no hint either.
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().length() > 0 ? text.getText().toString() : "[" + text.getHint() + "]";
            System.out.println(view.getClass().getSimpleName() + ": " + shown);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
