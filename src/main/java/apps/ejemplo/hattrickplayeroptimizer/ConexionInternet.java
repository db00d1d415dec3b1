/*
 * Checks on a background thread whether wifi or mobile data is connected while a frameless spinner
 * dialog covers the screen. The result then goes to an EntoncesHacer callback on the UI thread.
 * onPreExecute shows the dialog, doInBackground computes the boolean, and onPostExecute calls
 * cuandoHayInternet or cuandoNOHayInternet. Both callbacks get the same dialog, and the
 * no-connection callback also gets the stored layout. The task never dismisses the dialog itself,
 * so it is left to whichever callback runs.
 */
package apps.ejemplo.hattrickplayeroptimizer;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

class ConexionInternet extends AsyncTask<Void,Void,Boolean> {
    private Context context;
    private EntoncesHacer accion;
    private ProgressDialog dialog;
    ConstraintLayout layout;

    public ConexionInternet(Context context,ConstraintLayout layout, EntoncesHacer tarea) {
        this.context = context;
        this.accion = tarea;
        this.layout=layout;
    }
    public interface EntoncesHacer {
        void cuandoHayInternet(ProgressDialog dialog);
        void cuandoNOHayInternet(ProgressDialog dialog,ConstraintLayout layout);
    }

    @Override
    protected void onPreExecute() {
        // A null title and message, with the content replaced by a bare ProgressBar, leave only
        // the spinner visible.
        dialog = ProgressDialog.show(context, null, null);
        dialog.setContentView(new ProgressBar(context));
        // The transparent window background removes the dialog frame around the spinner.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        super.onPreExecute();
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        boolean conexion = false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // With no active network the result stays false, and no network type is queried.
        if (info != null) {

            NetworkInfo redwifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo redmovil = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // Devices without wifi or mobile data report no info for that network type
            boolean isConnectedWifi = redwifi != null && redwifi.isConnected();
            boolean isConnectedMovil = redmovil != null && redmovil.isConnected();
            // Either type being connected is enough. An active network of any other kind still
            // yields false.
            if (isConnectedWifi || isConnectedMovil) {
                conexion = true;
            }

        }
        return conexion;
    }

    @Override
    protected void onPostExecute(Boolean resultado) {
        super.onPostExecute(resultado);
        if (resultado) {
            accion.cuandoHayInternet(dialog);
        } else {
            accion.cuandoNOHayInternet(dialog, layout);
        }
    }
}
