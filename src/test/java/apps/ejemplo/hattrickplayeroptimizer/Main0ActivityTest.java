/*
 * Tests the team dialog that Main0Activity shows when it opens. The dialog is filled from
 * "selnombreequipo" and "seltactica", accepting it writes both back and moves on to MainActivity,
 * and an empty name keeps the dialog open with a warning. Each test reaches the dialog through
 * ShadowDialog.getLatestDialog.
 */
package apps.ejemplo.hattrickplayeroptimizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Main0ActivityTest {

    @Test
    public void aceptarGuardaElEquipoYAbreMainActivity() {
        // The values are stored before the activity is built, because the dialog reads them when
        // it opens.
        Prueba.datos().edit().putString("selnombreequipo", "Los Tigres").putString("seltactica", "Contraataques").commit();
        Main0Activity actividad = Robolectric.buildActivity(Main0Activity.class).setup().get();
        Dialog dialogo = ShadowDialog.getLatestDialog();
        EditText nombre = dialogo.findViewById(R.id.nombreq);
        Spinner tactica = dialogo.findViewById(R.id.tactica);
        assertEquals("Los Tigres", nombre.getText().toString());
        assertEquals("Contraataques", tactica.getSelectedItem());

        nombre.setText("Las Águilas");
        // Index 6 of the tactics spinner is the entry "Tiros lejanos", and the save stores it as
        // that text.
        tactica.setSelection(6);
        dialogo.findViewById(R.id.aceptar).performClick();

        assertEquals("Las Águilas", Prueba.datos().getString("selnombreequipo", null));
        assertEquals("Tiros lejanos", Prueba.datos().getString("seltactica", null));
        // Prueba.abierta takes the started intent off the queue, so each check uses it once.
        assertEquals(MainActivity.class.getName(), Prueba.abierta(actividad));
        assertTrue(actividad.isFinishing());
        assertFalse(dialogo.isShowing());
    }

    @Test
    public void nombreVacioAvisaYElDialogoSigue() {
        Main0Activity actividad = Robolectric.buildActivity(Main0Activity.class).setup().get();
        Dialog dialogo = ShadowDialog.getLatestDialog();
        // With nothing stored, the tactics spinner starts on "Normal".
        assertEquals("Normal", ((Spinner) dialogo.findViewById(R.id.tactica)).getSelectedItem());
        dialogo.findViewById(R.id.aceptar).performClick();

        assertEquals(actividad.getString(R.string.completarequipo), ShadowToast.getTextOfLatestToast());
        assertTrue(dialogo.isShowing());
        assertNull(Prueba.abierta(actividad));
        // The absent key proves that a rejected accept writes nothing.
        assertFalse(Prueba.datos().contains("selnombreequipo"));
    }
}
