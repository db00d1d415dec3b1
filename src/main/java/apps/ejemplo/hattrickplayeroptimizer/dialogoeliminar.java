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

//Diálogo que sale por la pantalla para saber si se quiere eliminar el Plan de entrenamiento o no.
public class dialogoeliminar {
    //Variable para poder llamar a actualizareliminar desde el diálogo
    private actualizareliminar interfaz;

    //Interfaz que implementa quien llama al diálogo para recibir la posición a eliminar.
    public interface actualizareliminar {
        /**
         * Receives the same posicion that was given to the constructor, and only when the user
         * accepts.
         */
        void resultadoeliminar(Integer posicion);
    }
    //Con el constructor obtenemos el context donde se va a mostrar el diálogo, el objeto de interfaz, el tipo de mensaje y la posición.
    public dialogoeliminar(Context context, actualizareliminar interfaz, String guardado, Integer posicion) {
        //Guarda la interfaz de la activity que lo llame
        this.interfaz = interfaz;
        //Creamos la alerta
        Dialog dialog = new Dialog(context);
        // The title feature must be requested before setContentView, otherwise
        // requestWindowFeature throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back and outside taps do not close the dialog. Only the two buttons dismiss it.
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // This layout is shared with dialogoguardado and must contain aceptar, cancelar, guardado
        // and titulo.
        dialog.setContentView(R.layout.dialogo_masdeoncejugadores);
        // The size is set after setContentView so the dialog fills the whole screen.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        //Botón aceptar
        Button eliminar = dialog.findViewById(R.id.aceptar);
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

        //Si quiere eliminar
        else if(guardado.equals("eliminar")){
            //Título de eliminar
            titulo.setText(context.getString(R.string.elim));
            //Texto de advertencia de si se quiere eliminar el Plan de entrenamiento generado aquí.
            textoguardado.setText(context.getString(R.string.eliminar));
        }
        //-------------------------------------Botón aceptar---------------------------------------
        eliminar.setOnClickListener(new View.OnClickListener() {
            // guardado must be "guardado" or "eliminar". Any other value keeps the layout's own
            // title and message, and a null guardado throws NullPointerException.
            @Override
            public void onClick(View view) {
                //Pasa la posición a la activity que llamó al diálogo
                interfaz.resultadoeliminar(posicion);
                //Cierra el Dialog
                dialog.dismiss();
            }
        });

        //-------------------------------------Botón cancelar---------------------------------------
        cancelar.setOnClickListener(new View.OnClickListener() {
            // Cancel closes the dialog without calling the interface.
            @Override
            public void onClick(View view) { dialog.dismiss(); }
        });
        // The dialog is shown from the constructor, so creating the object is enough to display
        // it.
        dialog.show();
    }}
