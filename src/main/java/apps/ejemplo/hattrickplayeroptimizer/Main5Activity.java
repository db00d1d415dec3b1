/*
 * Lists the players stored in the "datos" preferences, where each value's key is a CLAVES prefix
 * followed by a slot number from 1 up to the "selcontador" count. A tap opens a dialogoplanjugador
 * with all twelve stored values of that slot, and a long press opens a dialogoeliminar whose
 * answer comes back through resultadoeliminar. resultadoeliminar closes the gap left by the
 * removed slot, lowers the count and calls mostrarplan, which rebuilds the list from the same
 * keys. List row i therefore always shows slot i + 1.
 */
package apps.ejemplo.hattrickplayeroptimizer;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

/**
 * The training plan: lists the players saved in slots 1 to selcontador of the "datos" preferences.
 * A tap shows one player; a long press asks before removing it.
 */
public class Main5Activity extends AppCompatActivity implements dialogoplanjugador.actualizarplanjugador, dialogoeliminar.actualizareliminar {

    //Claves de cada jugador guardado, seguidas del número de su posición en el plan
    private static final String[] CLAVES = {"jugnom", "jugedad", "jugesp", "jugtir", "jugpos", "jugpor",
            "jugdef", "jugjug", "juglat", "jugpas", "jugano", "jugbp"};
    ListView lista;
    /**
     * Opened in onCreate; all reads and writes here go to the same "datos" file that saving a
     * player fills.
     */
    SharedPreferences preferencias;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main5);

        preferencias = getSharedPreferences("datos", Context.MODE_PRIVATE);
        lista = findViewById(R.id.lista);

        lista.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int fila, long id) {
                // Rows count from 0 and slots from 1, so row 1 shows slot 2.
                int n = fila + 1;
                // A missing key reads as an empty string, so the dialog always gets text, never
                // null.
                new dialogoplanjugador(Main5Activity.this, Main5Activity.this,
                        preferencias.getString("jugnom" + n, ""), preferencias.getString("jugedad" + n, ""),
                        preferencias.getString("jugpos" + n, ""), preferencias.getString("jugtir" + n, ""),
                        preferencias.getString("jugesp" + n, ""), preferencias.getString("jugpor" + n, ""),
                        preferencias.getString("jugdef" + n, ""), preferencias.getString("jugjug" + n, ""),
                        preferencias.getString("juglat" + n, ""), preferencias.getString("jugpas" + n, ""),
                        preferencias.getString("jugano" + n, ""), preferencias.getString("jugbp" + n, ""));
            }
        });

        lista.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int fila, long id) {
                // The dialog is given the slot number, not the row. Returning true marks the long
                // press as handled, so no ordinary tap follows it.
                new dialogoeliminar(Main5Activity.this, Main5Activity.this, "eliminar", fila + 1);
                return true;
            }
        });

        mostrarplan();
    }

    //Muestra el nombre y la posición de cada jugador guardado
    public void mostrarplan() {
        // With no count stored, the loop runs zero times and the list is empty.
        int contador = preferencias.getInt("selcontador", 0);
        ArrayList<String> jugadores = new ArrayList<>();
        for (int n = 1; n <= contador; n++) {
            jugadores.add(preferencias.getString("jugnom" + n, "") + " - " + preferencias.getString("jugpos" + n, ""));
        }
        lista.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, jugadores));
    }

    /**
     * Left empty: closing the details dialog changes no stored data, so the list is not rebuilt.
     */
    @Override
    public void resultadoplanjugador() {
    }

    @Override
    public void resultadoeliminar(Integer posicion) {
        int contador = preferencias.getInt("selcontador", 0);
        SharedPreferences.Editor editor = preferencias.edit();
        //Los jugadores que siguen al eliminado suben una posición
        for (int n = posicion; n < contador; n++) {
            for (String clave : CLAVES) {
                editor.putString(clave + n, preferencias.getString(clave + (n + 1), ""));
            }
        }
        // Removing every key of the old last slot means a later save into that slot starts with no
        // leftover values.
        for (String clave : CLAVES) {
            editor.remove(clave + contador);
        }
        editor.putInt("selcontador", contador - 1);
        // By the time mostrarplan rereads the keys, the new values and count are already in place.
        editor.commit();
        mostrarplan();
    }
}
