package apps.ejemplo.hattrickplayeroptimizer;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

/**
 * Dialog for editing the team name and choosing a tactic. The result goes back through
 * actualizarequipo.
 */
public class dialogoinformacionequipo {

    private actualizarequipo interfaz;

    public interface actualizarequipo {
        /**
         * Both values arrive as shown text. The tactic is its localized label, not an index.
         */
        void resultadoequipo(String nombre, String tactica);
    }

    public dialogoinformacionequipo(Context context, actualizarequipo interfaz, String nombrequipo) {
        this.interfaz = interfaz;

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable and without a cancel button, so it closes only when accept is pressed
        // with a non-empty name.
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialogo_informacionequipo);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        EditText equipo = dialog.findViewById(R.id.nombreq);
        equipo.setText(nombrequipo);

        Spinner tactica = dialog.findViewById(R.id.tactica);

        Button aceptar = dialog.findViewById(R.id.aceptar);

        //Array de las tácticas de un equipo
        String[] consideraciones = new String[]{
                context.getString(R.string.normal),
                context.getString(R.string.presionar),
                context.getString(R.string.contraataques),
                context.getString(R.string.atacarporelcentro),
                context.getString(R.string.atacarporlasbandas),
                context.getString(R.string.jugarcreativamente),
                context.getString(R.string.tiroslejanos)};

        //Adaptador para Spinner Consideraciones
        ArrayAdapter<String> adaptadorconsideraciones =
                new ArrayAdapter<>(context,
                        R.layout.spinner_item_consideraciones, consideraciones);
        //Spinner para Consideraciones
        tactica.setAdapter(adaptadorconsideraciones);

        //Preferencias compartidas
        SharedPreferences preferences = context.getSharedPreferences("datos", Context.MODE_PRIVATE);

        //Defecto Normal
        String seltactica = preferences.getString("seltactica", context.getString(R.string.normal));
        // The saved tactic is kept as its label text and located in consideraciones by equality.
        // With nothing saved, the default normal label gives position 0.
        int spinnerpositionseltactica = adaptadorconsideraciones.getPosition(seltactica);
        tactica.setSelection(spinnerpositionseltactica);

        //---------------------------------Botón aceptar----------------------------------

        aceptar.setOnClickListener(new View.OnClickListener() {
            // Only isEmpty is checked, so a name made of spaces is accepted.
            @Override
            public void onClick(View view) {
                //Si el nombre del equipo ha quedado vacío.
                if(equipo.getText().toString().isEmpty()){
                    //Muestra un Toast informando que no puede dejar en blanco el nombre del equipo.
                    Toast.makeText(context, context.getString(R.string.completarequipo), Toast.LENGTH_SHORT).show();
                }
                //Si el nombre del equipo está completo.
                else {
                    //Pasa el nombre del equipo y la táctica a la Activity desde donde fue llamada el Diálogo con la interfaz actualizarequipo
                    interfaz.resultadoequipo(equipo.getText().toString(), tactica.getSelectedItem().toString());
                    //Cierra el diálogo.
                    dialog.dismiss();
                }
            }
        });
        // Shown from the constructor, so creating the object displays the dialog.
        dialog.show();
    }
}
