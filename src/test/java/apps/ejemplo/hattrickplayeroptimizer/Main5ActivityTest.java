/*
 * Tests the plan screen against three players saved in slots 1 to 3 through Main4Activity.guardar,
 * the same path the app uses. The tests check the list rows, the details dialog for a tapped row,
 * that removing a row moves later slots up and frees the last one, and that cancelling removes
 * nothing.
 */
package apps.ejemplo.hattrickplayeroptimizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class Main5ActivityTest {

    private Main5Activity plan;
    private ListView lista;

    @Before
    public void tresJugadoresGuardados() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Each save takes the next slot: Ana 1, Bea 2, Carla 3.
        Main4ActivityTest.resultado("Ana", "Portero").guardar(null);
        Main4ActivityTest.resultado("Bea", "Extremo").guardar(null);
        Main4ActivityTest.resultado("Carla", "Delantero").guardar(null);
        // Posted work from the three saves runs here, before the plan reads the preferences.
        Prueba.esperar();
        plan = Robolectric.buildActivity(Main5Activity.class).setup().get();
        lista = plan.findViewById(R.id.lista);
    }

    private void filas(String... esperadas) {
        // Each item is the "name - position" text that mostrarplan builds.
        assertEquals(esperadas.length, lista.getAdapter().getCount());
        for (int i = 0; i < esperadas.length; i++) {
            assertEquals(esperadas[i], lista.getAdapter().getItem(i));
        }
    }

    @Test
    public void listaLosJugadoresYMuestraElTocado() {
        filas("Ana - Portero", "Bea - Extremo", "Carla - Delantero");
        // Row 1 is slot 2, Bea.
        lista.performItemClick(null, 1, 1);
        Dialog dialogo = ShadowDialog.getLatestDialog();
        // The dialog puts ": " in front of each value.
        assertEquals(": Bea", ((TextView) dialogo.findViewById(R.id.nombre)).getText().toString());
        assertEquals(": 25 años 40 días", ((TextView) dialogo.findViewById(R.id.edad)).getText().toString());
        assertEquals(": Extremo", ((TextView) dialogo.findViewById(R.id.posicion)).getText().toString());
        assertEquals(": 7.5", ((TextView) dialogo.findViewById(R.id.defensa)).getText().toString());
        dialogo.findViewById(R.id.aceptar).performClick();
        assertFalse(dialogo.isShowing());
    }

    @Test
    public void eliminarSubeLosSiguientes() {
        // The listener is called directly with row 1, so slot 2 is the one offered for removal.
        lista.getOnItemLongClickListener().onItemLongClick(lista, null, 1, 1);
        Dialog dialogo = ShadowDialog.getLatestDialog();
        assertEquals(plan.getString(R.string.elim), ((TextView) dialogo.findViewById(R.id.titulo)).getText());
        dialogo.findViewById(R.id.aceptar).performClick();

        // Carla moves from slot 3 to slot 2. Checking jugbp3 as well as jugnom3 shows that every
        // key of the old last slot went, not just the name.
        assertEquals(2, Prueba.datos().getInt("selcontador", 0));
        assertEquals("Ana", Prueba.datos().getString("jugnom1", null));
        assertEquals("Carla", Prueba.datos().getString("jugnom2", null));
        assertEquals("Delantero", Prueba.datos().getString("jugpos2", null));
        assertFalse(Prueba.datos().contains("jugnom3"));
        assertFalse(Prueba.datos().contains("jugbp3"));
        filas("Ana - Portero", "Carla - Delantero");

        // A player saved afterwards takes the freed slot.
        Main4ActivityTest.resultado("Dora", "Lateral").guardar(null);
        // The count is now 2, so the next save fills slot 3.
        assertEquals("Dora", Prueba.datos().getString("jugnom3", null));
    }

    @Test
    public void cancelarNoEliminaNada() {
        // The cancel path starts from row 0, and every slot must stay as it was.
        lista.getOnItemLongClickListener().onItemLongClick(lista, null, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.cancelar).performClick();
        assertEquals(3, Prueba.datos().getInt("selcontador", 0));
        filas("Ana - Portero", "Bea - Extremo", "Carla - Delantero");
    }
}
