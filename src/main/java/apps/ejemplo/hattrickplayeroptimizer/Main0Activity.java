/*
 * Asks for team details through dialogoinformacionequipo, prefilled with the team name saved in
 * the datos preferences. When resultadoequipo is called back, it stores the name and tactic and
 * moves on to MainActivity.
 */
package apps.ejemplo.hattrickplayeroptimizer;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class Main0Activity extends AppCompatActivity implements dialogoinformacionequipo.actualizarequipo{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main0);

        SharedPreferences sharedPreferences = getSharedPreferences("datos", Context.MODE_PRIVATE);

        // Gives an empty string when no team has been saved yet.
        String NombreEquipo= sharedPreferences.getString("selnombreequipo","");

        new dialogoinformacionequipo(Main0Activity.this,Main0Activity.this,NombreEquipo);

    }

    @Override
    public void resultadoequipo(String nombre,String tactica) {

        SharedPreferences.Editor editor = getSharedPreferences("datos", Context.MODE_PRIVATE).edit();
        editor.putString("selnombreequipo",nombre);
        editor.putString("seltactica",tactica);
        // commit writes synchronously, so MainActivity can read both values as soon as it starts.
        editor.commit();

        Intent intent = new Intent(Main0Activity.this, MainActivity.class);
        startActivity(intent);
        // finish takes this screen off the back stack, so back from MainActivity does not return
        // here.
        finish();
    }
}
