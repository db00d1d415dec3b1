/*
 * Collects a player's name, age, days, two spinner choices and seven skill ratings, rates six
 * positions from those skills and hands everything to Main4Activity. onCreate binds every field
 * and fills both spinners from string arrays, so optimizar, the click handler, only works after
 * onCreate has run. Data goes from the text fields, parsed to doubles, into a rating array whose
 * highest entry picks a string resource, and that resolved text travels as the "posicion" extra
 * beside the raw fields.
 */
package apps.ejemplo.hattrickplayeroptimizer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Form for one player's data. optimizar works out the player's best position and opens
 * Main4Activity with the extras it reads.
 */
public class Main2Activity extends AppCompatActivity {

    /**
     * All of these are bound once in onCreate and stay null before it.
     */
    EditText nombre;
    EditText edad;
    EditText dias;
    Spinner especialidad;
    Spinner tirador;
    EditText porteria;
    EditText defensa;
    EditText jugadas;
    EditText lateral;
    EditText pases;
    EditText anotacion;
    EditText balonparado;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);

        nombre=findViewById(R.id.nombre);
        edad=findViewById(R.id.edad);
        dias=findViewById(R.id.dias);
        especialidad=findViewById(R.id.especialidad);
        tirador=findViewById(R.id.tirador);
        porteria=findViewById(R.id.porteria);
        defensa=findViewById(R.id.defensa);
        jugadas=findViewById(R.id.jugadas);
        lateral=findViewById(R.id.lateral);
        pases=findViewById(R.id.pases);
        anotacion=findViewById(R.id.anotacion);
        balonparado=findViewById(R.id.balonparado);

        // The spinner entries are plain strings, and optimizar sends the selected entry's text
        // itself, so these arrays decide what Main4Activity shows.
        especialidad.setAdapter(new ArrayAdapter<>(this,
                R.layout.spinner_item_consideraciones, getResources().getStringArray(R.array.especialidades)));
        tirador.setAdapter(new ArrayAdapter<>(this,
                R.layout.spinner_item_consideraciones, getResources().getStringArray(R.array.tiradores)));
    }

    public void optimizar(View view){
        // The spinners are not checked here. Name, age and days must be filled in too, although
        // only the seven skills are parsed.
        EditText[] campos = {nombre, edad, dias, porteria, defensa, jugadas, lateral, pases, anotacion, balonparado};
        for (EditText campo : campos) {
            //Si algún campo ha quedado vacío no se calcula nada
            if (campo.getText().toString().isEmpty()) {
                Toast.makeText(this, getString(R.string.completarcampos), Toast.LENGTH_SHORT).show();
                return;
            }
        }
        double por = Double.parseDouble(porteria.getText().toString());
        double def = Double.parseDouble(defensa.getText().toString());
        double jug = Double.parseDouble(jugadas.getText().toString());
        double lat = Double.parseDouble(lateral.getText().toString());
        double pas = Double.parseDouble(pases.getText().toString());
        double ano = Double.parseDouble(anotacion.getText().toString());
        double bp = Double.parseDouble(balonparado.getText().toString());

        //La mejor posición es la de mayor valoración; en un empate gana la primera
        int[] posiciones = {R.string.portero, R.string.defensacentral, R.string.lateral,
                R.string.centrocampista, R.string.extremo, R.string.delantero};
        // Entries match posiciones by index; set pieces rate no position and are only passed on.
        // Example: skills 1, 7.5, 5, 6, 4, 3, 2 give 1, 7.5, 6.75, 5, 5.5, 3.5, so index 1,
        // defensa central, wins.
        double[] valoraciones = {por, def, (def + lat) / 2, jug, (lat + jug) / 2, (ano + pas) / 2};
        int mejor = 0;
        for (int i = 1; i < valoraciones.length; i++) {
            // Replacing only on a strictly greater value is what keeps the earlier index when two
            // ratings are equal.
            if (valoraciones[i] > valoraciones[mejor]) {
                mejor = i;
            }
        }

        // Skills go as doubles under the same keys as their fields, while name, age and days go as
        // the typed text, so the receiver must read each extra with the matching type.
        Intent intent = new Intent(Main2Activity.this, Main4Activity.class);
        intent.putExtra("nombre", nombre.getText().toString());
        intent.putExtra("edad", edad.getText().toString());
        intent.putExtra("dias", dias.getText().toString());
        intent.putExtra("especialidad", especialidad.getSelectedItem().toString());
        intent.putExtra("tirador", tirador.getSelectedItem().toString());
        intent.putExtra("posicion", getString(posiciones[mejor]));
        intent.putExtra("porteria", por);
        intent.putExtra("defensa", def);
        intent.putExtra("jugadas", jug);
        intent.putExtra("lateral", lat);
        intent.putExtra("pases", pas);
        intent.putExtra("anotacion", ano);
        intent.putExtra("balonparado", bp);
        startActivity(intent);
    }
}
