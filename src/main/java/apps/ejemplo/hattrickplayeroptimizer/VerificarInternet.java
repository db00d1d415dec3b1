package apps.ejemplo.hattrickplayeroptimizer;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.widget.ProgressBar;

/**
 * Background task that reports whether Wi-Fi or mobile data is connected. It shows a spinner
 * meanwhile and calls accion on the main thread with the result.
 */
class VerificarInternet extends AsyncTask<Void, Void, Boolean> {
    private Context context;
    private ProgressDialog dialog;
    private EntoncesHacer accion;

    //Interfaz que toma dos métodos de acuerdo a si hay Internet o no
    public interface EntoncesHacer {
        void cuandoHayInternet();
        void cuandoNOHayInternet();
    }

    //Constructor
    public VerificarInternet(Context context, EntoncesHacer accion) {
        this.context = context;
        //cuandoHayInternet() o cuandoNOHayInternet()
        this.accion = accion;
    }

    protected void onPreExecute() {
        //Crea un progressdialog simple transparente cuando este centrado sobre otras vistas tambien se verá el fondo, pero con un color oscuro
        // ProgressDialog.show creates and displays the dialog. Its content is then a bare
        // ProgressBar on a transparent window background.
        dialog = ProgressDialog.show(context, null, null);
        dialog.setContentView(new ProgressBar(context));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        super.onPreExecute();
    }

    //Verifica si hay internet
    @Override
    protected Boolean doInBackground(Void... params) {

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        //NetworkInfo es null si se desconecta de Internet.
        NetworkInfo ninfo = cm.getActiveNetworkInfo();
        boolean conectado= false;

        // With no active network the result stays false and the individual network types are not
        // checked.
        if (ninfo != null) {
            // Only TYPE_WIFI and TYPE_MOBILE count. Other transports, such as Ethernet, leave
            // conectado false even when an active network exists.
            NetworkInfo wifiInf = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobInf = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            //Un dispositivo sin wifi o sin red móvil no tiene ese NetworkInfo
            boolean wifiConnected = wifiInf != null && wifiInf.isConnected();
            boolean mobConnected = mobInf != null && mobInf.isConnected();
            //Devuelve true si está conectado a red wifi o a red móvil
            conectado = wifiConnected || mobConnected;
        }

        return conectado;
    }

    //Lanza la acción a realizar una vez comprobado si hay Internet o no
    @Override
    protected void onPostExecute(Boolean resultado) {
        // Runs on the main thread, so the dialog can be dismissed and the callbacks may touch
        // views.
        super.onPostExecute(resultado);
        dialog.dismiss();
        // resultado is never null here, because doInBackground always returns a boxed primitive.
        if (resultado) {
            accion.cuandoHayInternet();
        } else {
            accion.cuandoNOHayInternet();
        }
    }
}
