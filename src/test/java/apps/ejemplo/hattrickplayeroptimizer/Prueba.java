/*
 * Static helpers shared by the Robolectric tests. datos opens the same "datos" preferences the app
 * writes, and sinInternet removes the active network. esperar runs what is posted to the main
 * looper. snackbar and abierta read what the activity shows or started.
 */
package apps.ejemplo.hattrickplayeroptimizer;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

/** What the tests share: the stored data, going offline, letting the main looper run. */
final class Prueba {

    static SharedPreferences datos() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("datos", Context.MODE_PRIVATE);
    }

    static void sinInternet() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the app's connectivity checks treat the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    /** Runs what is posted to the main looper: the connectivity checks' results among it. */
    static void esperar() {
        shadowOf(getMainLooper()).idle();
    }

    /** The text view of the Snackbar that the activity shows, or null. */
    static TextView snackbar(Activity actividad) {
        // Pending work runs first, so a Snackbar posted by a check is already on screen when it is
        // looked up.
        esperar();
        return actividad.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
    }

    /** The class that the activity started last, or null. */
    static String abierta(Activity actividad) {
        // getNextStartedActivity takes the intent off the queue, so a second call returns the next
        // one or null.
        Intent intent = shadowOf(actividad).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }
}
