/*
 * Tests Main2Activity's form. formulario builds the activity and fills name, age, days and the
 * seven skills in the order of HABILIDADES, and posicion runs optimizar and reads back the
 * "posicion" extra. The tests follow the path from the menu through the form to Main4Activity,
 * check which skill pattern picks each position, and check that an empty field stops everything.
 */
package apps.ejemplo.hattrickplayeroptimizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Main2ActivityTest {

    /**
     * The order must match the argument order that formulario and posicion expect: goalkeeping
     * first, set pieces last.
     */
    private static final int[] HABILIDADES = {R.id.porteria, R.id.defensa, R.id.jugadas, R.id.lateral,
            R.id.pases, R.id.anotacion, R.id.balonparado};

    @Before
    public void tareasEnElMismoHilo() {
        // AsyncTask work runs inline, so only its posted results wait for Prueba.esperar.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private Main2Activity formulario(String... habilidades) {
        Main2Activity actividad = Robolectric.buildActivity(Main2Activity.class).setup().get();
        ((EditText) actividad.findViewById(R.id.nombre)).setText("Juan Pérez");
        ((EditText) actividad.findViewById(R.id.edad)).setText("25");
        ((EditText) actividad.findViewById(R.id.dias)).setText("40");
        // Fewer than seven values makes this index past the end of habilidades and throws.
        for (int i = 0; i < HABILIDADES.length; i++) {
            ((EditText) actividad.findViewById(HABILIDADES[i])).setText(habilidades[i]);
        }
        return actividad;
    }

    /** The position that optimizar hands to Main4Activity for these skills. */
    private String posicion(String... habilidades) {
        Main2Activity actividad = formulario(habilidades);
        // optimizar does not use its View, so null is enough.
        actividad.optimizar(null);
        return shadowOf(actividad).getNextStartedActivity().getStringExtra("posicion");
    }

    @Test
    public void delMenuAlResultado() {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        menu.optimizar(null);
        // The menu opens the form only from posted work, so the looper has to run first.
        Prueba.esperar();
        Intent alFormulario = shadowOf(menu).getNextStartedActivity();
        assertEquals(Main2Activity.class.getName(), alFormulario.getComponent().getClassName());

        // These skills rate defensa central 7.5, above lateral at 6.75 and extremo at 5.5.
        Main2Activity actividad = formulario("1", "7.5", "5", "6", "4", "3", "2");
        ((Spinner) actividad.findViewById(R.id.especialidad)).setSelection(2);
        ((Spinner) actividad.findViewById(R.id.tirador)).setSelection(1);
        actividad.optimizar(null);
        Intent alResultado = shadowOf(actividad).getNextStartedActivity();
        assertEquals(Main4Activity.class.getName(), alResultado.getComponent().getClassName());

        Main4Activity resultado = Robolectric.buildActivity(Main4Activity.class, alResultado).setup().get();
        assertEquals("Juan Pérez", texto(resultado, R.id.nombre));
        // Main4Activity joins age and days into one line.
        assertEquals("25 años 40 días", texto(resultado, R.id.edad));
        assertEquals("Rápido", texto(resultado, R.id.especialidad));
        assertEquals("No", texto(resultado, R.id.tirador));
        assertEquals("Defensa central", texto(resultado, R.id.posicion));
        assertEquals("7.5", texto(resultado, R.id.defensa));
        // Set pieces arrive as the double 2.0, so the typed "2" shows as "2.0".
        assertEquals("2.0", texto(resultado, R.id.balonparado));
    }

    private static String texto(Main4Activity actividad, int id) {
        return ((TextView) actividad.findViewById(id)).getText().toString();
    }

    @Test
    public void laMejorValoracionEligeLaPosicion() {
        assertEquals("Portero", posicion("9", "1", "1", "1", "1", "1", "1"));
        // Set pieces at 9 change nothing, because they rate no position. In the next cases,
        // lateral gets (8 + 9) / 2 = 8.5 against defence's 8, and delantero gets (9 + 8) / 2 =
        // 8.5.
        assertEquals("Defensa central", posicion("1", "9", "1", "1", "1", "1", "9"));
        assertEquals("Lateral", posicion("1", "8", "1", "9", "1", "1", "1"));
        assertEquals("Centrocampista", posicion("1", "1", "9", "1", "1", "1", "1"));
        assertEquals("Extremo", posicion("1", "1", "8", "9", "1", "1", "1"));
        assertEquals("Delantero", posicion("1", "1", "1", "1", "9", "8", "1"));
        // A tie goes to the earlier position: portero and defensa central both rate 6.
        assertEquals("Portero", posicion("6", "6", "1", "1", "1", "1", "1"));
    }

    @Test
    public void campoVacioAvisaYNoSigue() {
        // Only the scoring field is empty, which is enough to stop the check.
        Main2Activity actividad = formulario("1", "2", "3", "4", "5", "", "7");
        actividad.optimizar(null);
        assertEquals(actividad.getString(R.string.completarcampos), ShadowToast.getTextOfLatestToast());
        // No intent is recorded, so the form never reached Main4Activity.
        assertNull(shadowOf(actividad).getNextStartedActivity());
    }
}
