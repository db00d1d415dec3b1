package apps.ejemplo.hattrickplayeroptimizer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

/**
 * Read-only dialog listing a player's data. Its only action is closing it.
 */
public class dialogoplanjugador {

    private actualizarplanjugador interfaz;

    //Interfaz que se llama al cerrar el diálogo.
    public interface actualizarplanjugador {
        /**
         * Called when aceptar is pressed, just before the dialog is dismissed.
         */
        void resultadoplanjugador();
    }

    //Con el constructor obtenemos el context donde se va a mostrar el diálogo, el objeto de interfaz y los datos del jugador a mostrar.
    public dialogoplanjugador(Context context, actualizarplanjugador interfaz, String sbnombre, String sbedad, String sbposicionfav, String sbtirador, String sbespecialidad, String sbportero, String sbdefensa, String sbcentrocampo, String sblateral, String sbpasesprofundos, String sbdelantero, String sbbalonesparados) {
        //Guarda la interfaz de la activity que lo llame
        this.interfaz = interfaz;

        //Creamos la alerta
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so closing always goes through aceptar and always fires the callback.
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialogo_planjugador);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        TextView nombre = dialog.findViewById(R.id.nombre);
        TextView edad = dialog.findViewById(R.id.edad);
        TextView posicionfavorita = dialog.findViewById(R.id.posicion);
        TextView tirador = dialog.findViewById(R.id.tirador);
        TextView especialidad = dialog.findViewById(R.id.especialidad);

        // Skill fields map to ids with other names: centrocampo to jugadas, pasesprofundos to
        // pases, delantero to anotacion and balonesparados to balonparado.
        TextView portero = dialog.findViewById(R.id.porteria);
        TextView defensa = dialog.findViewById(R.id.defensa);
        TextView centrocampo = dialog.findViewById(R.id.jugadas);
        TextView lateral = dialog.findViewById(R.id.lateral);
        TextView pasesprofundos = dialog.findViewById(R.id.pases);
        TextView delantero = dialog.findViewById(R.id.anotacion);
        TextView balonesparados = dialog.findViewById(R.id.balonparado);

        //Botón aceptar
        Button aceptar = dialog.findViewById(R.id.aceptar);

        //Muestra los datos del jugador en los TextView
        nombre.setText(": " + sbnombre);
        // Every value gets a ": " prefix. String concatenation turns a null argument into ":
        // null".
        edad.setText(": " + sbedad);
        posicionfavorita.setText(": " + sbposicionfav);
        tirador.setText(": " + sbtirador);
        especialidad.setText(": " + sbespecialidad);

        portero.setText(": " + sbportero);
        defensa.setText(": "+ sbdefensa);
        centrocampo.setText(": " + sbcentrocampo);
        lateral.setText(": " + sblateral);
        pasesprofundos.setText(": " + sbpasesprofundos);
        delantero.setText(": " + sbdelantero);
        balonesparados.setText(": " + sbbalonesparados);

        //Si se quiere cerrar el diálogo
        aceptar.setOnClickListener(new View.OnClickListener() {
            // The caller is notified first, and the dialog is dismissed afterwards.
            @Override
            public void onClick(View view) {
                //Avisa a la activity que llamó al diálogo
                interfaz.resultadoplanjugador();
                //Cierra el Diálogo
                dialog.dismiss();
            }
        });
        //Muestra el diálogo
        dialog.show();
    }
}
