/*
 * Tests MainActivity, the main menu. optimizar and plan open their screens once posted work has
 * run, and both only warn when offline. The options menu opens the team screen and two outside
 * pages, each only after a confirm dialog. Pressing back twice finishes the activity.
 */
package apps.ejemplo.hattrickplayeroptimizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity actividad;

    @Before
    public void abrir() {
        // AsyncTask work runs inline, so each test only needs Prueba.esperar to reach the posted
        // results.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        actividad = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void optimizarYPlanAbrenSusPantallasTrasElAnuncio() {
        actividad.optimizar(null);
        // The form opens only from posted work, so nothing is started until the looper runs.
        Prueba.esperar();
        assertEquals(Main2Activity.class.getName(), Prueba.abierta(actividad));
        actividad.plan(null);
        Prueba.esperar();
        assertEquals(Main5Activity.class.getName(), Prueba.abierta(actividad));
        // The closed interstitial was loaded again, so the next tap shows it and goes on too.
        actividad.optimizar(null);
        Prueba.esperar();
        assertEquals(Main2Activity.class.getName(), Prueba.abierta(actividad));
    }

    @Test
    public void sinInternetOptimizarYPlanAvisan() {
        Prueba.sinInternet();
        actividad.optimizar(null);
        // Offline, optimizar shows the warning in a Snackbar, and plan opens nothing either.
        assertEquals(actividad.getString(R.string.SinCon), Prueba.snackbar(actividad).getText().toString());
        actividad.plan(null);
        Prueba.esperar();
        assertNull(Prueba.abierta(actividad));
    }

    @Test
    public void menuAbreEquipoYLasPaginasExternasAlAceptar() {
        shadowOf(actividad).clickMenuItem(R.id.item1);
        assertEquals(Main0Activity.class.getName(), Prueba.abierta(actividad));

        shadowOf(actividad).clickMenuItem(R.id.item2);
        Prueba.esperar();
        Dialog dialogo = ShadowDialog.getLatestDialog();
        dialogo.findViewById(R.id.aceptar).performClick();
        // Accepting the dialog starts a view intent for the browser and closes the dialog.
        Intent navegador = shadowOf(actividad).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, navegador.getAction());
        assertEquals("/Forum/Read.aspx", navegador.getData().getPath());
        assertFalse(dialogo.isShowing());

        shadowOf(actividad).clickMenuItem(R.id.item3);
        Prueba.esperar();
        // Cancel on the third item starts nothing; the same item accepted opens the manager page
        // with a team id.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancelar).performClick();
        assertNull(Prueba.abierta(actividad));
        shadowOf(actividad).clickMenuItem(R.id.item3);
        Prueba.esperar();
        ShadowDialog.getLatestDialog().findViewById(R.id.aceptar).performClick();
        assertEquals("https://autor.example/Club/Manager/?teamId=1000",
                shadowOf(actividad).getNextStartedActivity().getDataString());
    }

    @Test
    public void menuSinInternetAvisa() {
        Prueba.sinInternet();
        shadowOf(actividad).clickMenuItem(R.id.item2);
        Prueba.esperar();
        // The menu warns offline with a Toast, not a Snackbar, and starts nothing.
        assertEquals(actividad.getString(R.string.SinCon), ShadowToast.getTextOfLatestToast());
        assertNull(Prueba.abierta(actividad));
    }

    @Test
    public void atrasDosVecesCierraLaApp() {
        // The first back press only warns; only the second one finishes the activity.
        actividad.onBackPressed();
        assertEquals(actividad.getString(R.string.salir), ShadowToast.getTextOfLatestToast());
        assertFalse(actividad.isFinishing());
        actividad.onBackPressed();
        assertTrue(actividad.isFinishing());
    }
}
