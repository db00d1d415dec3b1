/*
 * Tests Main4Activity, the result screen. resultado builds it from the same extras Main2Activity
 * sends, and Main5ActivityTest also uses it to fill slots. The tests cover saving into the next
 * free slot, saving while offline, the limit of eleven players, the confirm dialog before going
 * back, and the options menu.
 */
package apps.ejemplo.hattrickplayeroptimizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Main4ActivityTest {

    @Before
    public void tareasEnElMismoHilo() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** Main4Activity showing a player, as Main2Activity opens it. */
    static Main4Activity resultado(String nombre, String posicion) {
        // Every player gets the same age, specialty and skills, with the skills as doubles; only
        // name and position vary.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Main4Activity.class)
                .putExtra("nombre", nombre).putExtra("edad", "25").putExtra("dias", "40")
                .putExtra("especialidad", "Potente").putExtra("tirador", "Sí").putExtra("posicion", posicion)
                .putExtra("porteria", 1.0).putExtra("defensa", 7.5).putExtra("jugadas", 5.0).putExtra("lateral", 6.0)
                .putExtra("pases", 4.0).putExtra("anotacion", 3.0).putExtra("balonparado", 2.0);
        return Robolectric.buildActivity(Main4Activity.class, intent).setup().get();
    }

    @Test
    public void guardarLlenaLaSiguientePosicionYAbreElPlan() {
        // Two slots are taken, so the save must land in slot 3.
        Prueba.datos().edit().putInt("selcontador", 2).commit();
        Main4Activity actividad = resultado("Juan", "Lateral");
        actividad.guardar(null);
        // The plan screen is opened from posted work after the save, so the looper has to run
        // before it is checked.
        Prueba.esperar();

        assertEquals(3, Prueba.datos().getInt("selcontador", 0));
        assertEquals("Juan", Prueba.datos().getString("jugnom3", null));
        assertEquals("25 años 40 días", Prueba.datos().getString("jugedad3", null));
        assertEquals("Potente", Prueba.datos().getString("jugesp3", null));
        assertEquals("Sí", Prueba.datos().getString("jugtir3", null));
        assertEquals("Lateral", Prueba.datos().getString("jugpos3", null));
        // Skills are stored as text made from the doubles, so 7.5 becomes "7.5" and 2.0 becomes
        // "2.0".
        assertEquals("7.5", Prueba.datos().getString("jugdef3", null));
        assertEquals("2.0", Prueba.datos().getString("jugbp3", null));
        assertEquals(actividad.getString(R.string.guardarcorrecto), ShadowToast.getTextOfLatestToast());
        assertEquals(Main5Activity.class.getName(), Prueba.abierta(actividad));
    }

    @Test
    public void guardarSinInternetGuardaYAvisa() {
        // Offline, the player is still stored in slot 1, because the count starts at 0, but only a
        // Snackbar appears and no screen opens.
        Prueba.sinInternet();
        Main4Activity actividad = resultado("Juan", "Lateral");
        actividad.guardar(null);
        assertEquals(actividad.getString(R.string.SinCon), Prueba.snackbar(actividad).getText().toString());
        assertEquals("Juan", Prueba.datos().getString("jugnom1", null));
        assertNull(Prueba.abierta(actividad));
    }

    @Test
    public void conOnceJugadoresNoGuardaYPreguntaPorElPlan() {
        // With eleven players the count stays at 11, no slot 12 is written, and a dialog offers
        // the plan instead.
        Prueba.datos().edit().putInt("selcontador", 11).commit();
        Main4Activity actividad = resultado("Juan", "Lateral");
        actividad.guardar(null);
        Prueba.esperar();
        assertEquals(11, Prueba.datos().getInt("selcontador", 0));
        assertFalse(Prueba.datos().contains("jugnom12"));

        Dialog dialogo = ShadowDialog.getLatestDialog();
        assertEquals(actividad.getString(R.string.plandeentrenamiento), ((TextView) dialogo.findViewById(R.id.titulo)).getText());
        assertNull(Prueba.abierta(actividad));
        // Only accepting that dialog opens the plan.
        dialogo.findViewById(R.id.aceptar).performClick();
        Prueba.esperar();
        assertEquals(Main5Activity.class.getName(), Prueba.abierta(actividad));
    }

    @Test
    public void volverPreguntaAntesDeIrAlMenu() {
        Main4Activity actividad = resultado("Juan", "Lateral");
        actividad.volver(null);
        Dialog dialogo = ShadowDialog.getLatestDialog();
        assertEquals(actividad.getString(R.string.segvolver), ((TextView) dialogo.findViewById(R.id.guardado)).getText());
        // Cancel closes the dialog without leaving the screen; a second volver with accept goes to
        // the menu.
        dialogo.findViewById(R.id.cancelar).performClick();
        Prueba.esperar();
        assertNull(Prueba.abierta(actividad));
        assertFalse(dialogo.isShowing());

        actividad.volver(null);
        ShadowDialog.getLatestDialog().findViewById(R.id.aceptar).performClick();
        Prueba.esperar();
        assertEquals(MainActivity.class.getName(), Prueba.abierta(actividad));
    }

    @Test
    public void menuAbreEquipoYElForo() {
        Main4Activity actividad = resultado("Juan", "Lateral");
        shadowOf(actividad).clickMenuItem(R.id.item1);
        assertEquals(Main0Activity.class.getName(), Prueba.abierta(actividad));
        shadowOf(actividad).clickMenuItem(R.id.item2);
        Prueba.esperar();
        ShadowDialog.getLatestDialog().findViewById(R.id.aceptar).performClick();
        // The second menu item starts a view intent only after its confirm dialog is accepted, and
        // only the path is checked.
        assertEquals("/Forum/Read.aspx", shadowOf(actividad).getNextStartedActivity().getData().getPath());
    }
}
