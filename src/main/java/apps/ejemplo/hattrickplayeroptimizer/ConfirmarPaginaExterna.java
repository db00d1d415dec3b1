/*
 * Shows a full-screen, untitled confirmation dialog with a transparent background. Only the accept
 * button passes the given link tag back through the actualizarpagina callback. The dialog is built
 * and shown inside the constructor, so creating an instance is the only call a caller needs to
 * make.
 */
package apps.ejemplo.hattrickplayeroptimizer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

public class ConfirmarPaginaExterna {

    public interface actualizarpagina {
        void resultadopagina(String enlace);
    }

    private actualizarpagina interfaz;

    public ConfirmarPaginaExterna(Context contexto, actualizarpagina resultado, String enlacesalida) {

        interfaz = resultado;


        final Dialog dialogo = new Dialog(contexto);
        dialogo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Because it is not cancelable, back and outside taps are ignored, and only the two
        // buttons close it.
        dialogo.setCancelable(false);
        dialogo.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogo.setContentView(R.layout.confirmarpaginaexterna);
        dialogo.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        final Button aceptar = dialogo.findViewById(R.id.aceptar);
        final Button cancelar = dialogo.findViewById(R.id.cancelar);

        aceptar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is handed over before dismiss, so the callback runs while the dialog is
                // still open.
                interfaz.resultadopagina(enlacesalida);
                dialogo.dismiss();
            }
        });

        cancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogo.dismiss();
            }
        });


        dialogo.show();

    }
}
