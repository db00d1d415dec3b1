package apps.ejemplo.hattrickplayeroptimizer;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;

/**
 * Entry screen that, after a fixed delay, opens Main0Activity or MainActivity depending on whether
 * a team name is stored.
 */
public class MainSplash extends AppCompatActivity {

    /**
     * Delay in milliseconds used both before leaving the splash and before stopping the refresh
     * spinner. 1500 ms is 1.5 seconds.
     */
    private final int duracionsplash = 1500;
    ConstraintLayout layout;
    SwipeRefreshLayout actualizar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // From API 30 (R) the status bar is hidden through WindowInsetsController. Older versions
        // fall back to the fullscreen window flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Asking the window itself before setContentView fails, as it has no decor yet.
                WindowInsetsController insetsController = getWindow().getDecorView().getWindowInsetsController();
                // getWindowInsetsController may return null, and then the status bar simply stays
                // visible.
                if (insetsController != null) {
                    insetsController.hide(WindowInsets.Type.statusBars());
                }
        } else {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_main_splash);
        // findViewById only finds views after setContentView, so actualizar and layout depend on
        // this order.
        actualizar = findViewById(R.id.actualizar);
        // Pulling down runs splash() again. The spinner is cleared after the same delay, whatever
        // the result of the new attempt.
        actualizar.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                splash();
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        actualizar.setRefreshing(false);
                    }
                }, duracionsplash);
            }
        });
        // The first attempt runs at once. Later attempts come only from the pull-to-refresh
        // gesture.
        splash();
    }

    public void splash(){
        layout=findViewById(R.id.layout);
        new ConexionInternet(this, layout, new ConexionInternet.EntoncesHacer() {
            @Override
            public void cuandoHayInternet(ProgressDialog dialog) {
                //Busca en las preferencias compartidas si ya existe algún equipo guardado en el historial
                SharedPreferences shared = getSharedPreferences("datos", Context.MODE_PRIVATE);
                // The empty default means no team has been saved yet, which routes to
                // Main0Activity.
                String nombreequipo = shared.getString("selnombreequipo", "");
                //Dura x milisegundos
                Handler handler = new Handler(Looper.getMainLooper());
                // Navigation waits duracionsplash ms. finish() afterwards removes the splash from
                // the back stack, so Back does not return to it.
                handler.postDelayed(new Runnable() {
                    public void run() {
                        //Cierra el ProgressDialog
                        dialog.dismiss();
                        //Si no hay equipos guardados abre la activity Main0Activity
                        if (nombreequipo.equals("")) {
                            Intent intent = new Intent(MainSplash.this, Main0Activity.class);
                            startActivity(intent);
                        }
                        //Si existe algún equipo guardado, abre la activity MainActivity
                        else {
                            Intent intent = new Intent(MainSplash.this, MainActivity.class);
                            startActivity(intent);
                        }
                        //Cierra la SplashActivity
                        finish();
                    }
                }, duracionsplash); //FIN del Handler
            }

            // In this branch the activity stays open, so the user can pull to refresh and try
            // again.
            @Override
            public void cuandoNOHayInternet(ProgressDialog dialog, ConstraintLayout layout) {
                //Cierra el ProgressDialog
                dialog.dismiss();
                //Lanza un Snackbar informando que no hay conexión a Internet
                snackbarfuncion(layout);
            }
        }).execute();
    }

    //Método para lanzar un SnackBar
    public void snackbarfuncion(ConstraintLayout layout){
        Snackbar snack = Snackbar.make(layout, R.string.SinCon, Snackbar.LENGTH_SHORT);
        View view = snack.getView();
        // The Snackbar text view is looked up by the Material library's own id so its colour and
        // alignment can be changed.
        TextView texto = view.findViewById(com.google.android.material.R.id.snackbar_text);
        //Color del color del texto
        texto.setTextColor(Color.parseColor("#FFCDD2"));
        //Alineación del texto en medio
        texto.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        snack.show();
    }
}
