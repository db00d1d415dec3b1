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
 * Confirmation dialog for saving or going back. It reports the accepted option to the caller.
 */
public class dialogoguardado {

    //Variable para poder llamar a actualizarguardado desde el diálogo
    private actualizarguardado interfaz;

    //Interfaz que implementa quien llama al diálogo para recibir la opción aceptada.
    public interface actualizarguardado {
        /**
         * nombre receives the guardado string passed to the constructor, for example "guardado" or
         * "volver".
         */
        void resultadoguardado(String nombre);
    }

    //Con el constructor obtenemos el context donde se va a mostrar el diálogo, el objeto de interfaz y el tipo de mensaje.
    public dialogoguardado(Context context, actualizarguardado interfaz, String guardado) {
        //Guarda la interfaz de la activity que lo llame
        this.interfaz = interfaz;
        //Creamos la alerta
        Dialog dialog = new Dialog(context);
        // Must come before setContentView, otherwise requestWindowFeature throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back and outside taps are ignored. Only aceptar or cancelar close the dialog.
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Same layout as dialogoeliminar. Its aceptar, cancelar, guardado and titulo views are
        // required.
        dialog.setContentView(R.layout.dialogo_masdeoncejugadores);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        //Botón aceptar
        Button guardar = dialog.findViewById(R.id.aceptar);
        //Botón cancelar
        Button cancelar = dialog.findViewById(R.id.cancelar);
        //Mensaje de que se ha guardado
        TextView textoguardado = dialog.findViewById(R.id.guardado);
        //Título
        TextView titulo = dialog.findViewById(R.id.titulo);

        //Si quiere guardar al plan de entrenamiento
        if(guardado.equals("guardado")){
            //El texto del título será "Plan de Entrenamiento"
            titulo.setText(context.getString(R.string.plandeentrenamiento));
            //Texto de advertencia de si se quiere guardar el Plan de entrenamiento generado aquí.
            textoguardado.setText(context.getString(R.string.guardado));}

        //Si quiere volver
        else if(guardado.equals("volver")){
            //Título de volver
            titulo.setText(context.getString(R.string.volver));
            //Texto de advertencia de si se quiere volver.
            textoguardado.setText(context.getString(R.string.segvolver));
        }
        //-------------------------------------Botón aceptar---------------------------------------
        guardar.setOnClickListener(new View.OnClickListener() {
            // Accept passes the mode string back unchanged, so the caller tells saving from going
            // back by comparing it.
            @Override
            public void onClick(View view) {
                //Pasa la opción aceptada a la activity que llamó al diálogo
                interfaz.resultadoguardado(guardado);
                //Cierra el Dialog
                dialog.dismiss();
            }
        });

        //-------------------------------------Botón cancelar---------------------------------------
        cancelar.setOnClickListener(new View.OnClickListener() {
            // Cancel closes the dialog without notifying the caller.
            @Override
            public void onClick(View view) { dialog.dismiss(); }
        });
        // Displayed from the constructor, so creating the object shows it.
        dialog.show();
    }}
