/*
 * Runs MainSplash through a full Robolectric start and prints which screen it opened, if any.
 * AsyncTasks run inline, and the main looper clock is moved forward so the splash's timed step
 * fires.
 */
package apps.ejemplo.hattrickplayeroptimizer;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;

/**
 * The host's part, not a test: starts the launcher activity, MainSplash, under Robolectric, lets
 * its 1.5 s pass and prints the screen it opened. Run it with: mvn test -Dtest=Arranque
 */
@RunWith(RobolectricTestRunner.class)
public class Arranque {

    @Test
    public void arrancar() {
        // Work that would run in the background runs on this thread, so only its posted results
        // wait for the looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        MainSplash splash = Robolectric.buildActivity(MainSplash.class).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        Intent siguiente = shadowOf(splash).getNextStartedActivity();
        // A null intent means nothing was started in the time allowed, and that case is printed as
        // the splash still being open.
        System.out.println(siguiente == null ? "MainSplash sigue abierta (sin conexión)"
                : "MainSplash abrió " + siguiente.getComponent().getShortClassName());
    }
}
