/*
 * Tests MainSplash, the launcher. After its 1.5 s wait it opens Main0Activity when no team name is
 * stored and MainActivity when one is. Offline it shows a Snackbar and stays open, and a
 * swipe-to-refresh retry goes on once a network is back.
 */
package apps.ejemplo.hattrickplayeroptimizer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainSplashTest {

    @Before
    public void tareasEnElMismoHilo() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private MainSplash arrancar() {
        // The looper clock moves 1500 ms so the splash's delayed step runs inside the test.
        MainSplash splash = Robolectric.buildActivity(MainSplash.class).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        return splash;
    }

    @Test
    public void sinEquipoAbreMain0Activity() {
        MainSplash splash = arrancar();
        assertEquals(Main0Activity.class.getName(), Prueba.abierta(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void conEquipoAbreMainActivity() {
        Prueba.datos().edit().putString("selnombreequipo", "Los Tigres").commit();
        assertEquals(MainActivity.class.getName(), Prueba.abierta(arrancar()));
    }

    @Test
    public void sinInternetAvisaYDeslizarReintenta() {
        Prueba.sinInternet();
        MainSplash splash = arrancar();
        TextView texto = Prueba.snackbar(splash);
        assertEquals(splash.getString(R.string.SinCon), texto.getText().toString());
        // The Snackbar's text colour is part of what is checked.
        assertEquals(Color.parseColor("#FFCDD2"), texto.getCurrentTextColor());
        assertNull(Prueba.abierta(splash));
        assertFalse(splash.isFinishing());

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected mobile network is set back before the retry.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        SwipeRefreshLayout actualizar = splash.findViewById(R.id.actualizar);
        actualizar.setRefreshing(true);
        // setRefreshing does not call the listener, so it is read from SwipeRefreshLayout's
        // private mListener field and called by hand; this depends on that field's name.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(actualizar, "mListener").onRefresh();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(Main0Activity.class.getName(), Prueba.abierta(splash));
        // The retry turns the refresh spinner off again.
        assertFalse(actualizar.isRefreshing());
    }
}
