/*
 * Shows one player's details, received as intent extras, along with a banner ad. The user can save
 * the player into numbered slots in the datos preferences. Saving when all slots are full, and
 * going back, both go through dialogoguardado. resultadoguardado then runs a VerificarInternet
 * check before opening Main5Activity or MainActivity, and shows a styled snackbar when there is no
 * connection. The overflow menu opens Main0Activity, or opens an external page after a
 * connectivity check and a ConfirmarPaginaExterna confirmation.
 */
package apps.ejemplo.hattrickplayeroptimizer;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.snackbar.Snackbar;

public class Main4Activity extends AppCompatActivity implements dialogoguardado.actualizarguardado, ConfirmarPaginaExterna.actualizarpagina {

   private AdView aviso;
    ConstraintLayout layout;
    TextView nombre;
    TextView edad;
    TextView especialidad;
    TextView tirador;
    TextView posicion;
    TextView porteria;
    TextView defensa;
    TextView jugadas;
    TextView lateral;
    TextView pases;
    TextView anotacion;
    TextView balonparado;







    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main4);

        // The completion listener is empty, and the banner request below is made without waiting
        // for initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }});

        aviso = findViewById(R.id.aviso);
        AdRequest adRequest = new AdRequest.Builder().build();
        aviso.loadAd(adRequest);

        layout = findViewById(R.id.layout);
        nombre=findViewById(R.id.nombre);
        edad=findViewById(R.id.edad);
        especialidad=findViewById(R.id.especialidad);
        tirador=findViewById(R.id.tirador);
        posicion=findViewById(R.id.posicion);
        porteria=findViewById(R.id.porteria);
        defensa=findViewById(R.id.defensa);
        jugadas=findViewById(R.id.jugadas);
        lateral=findViewById(R.id.lateral);
        pases=findViewById(R.id.pases);
        anotacion=findViewById(R.id.anotacion);
        balonparado=findViewById(R.id.balonparado);



        // Name, age, days, specialty, shooter and position arrive as strings. The seven skills
        // arrive as doubles.
        String jugnom=getIntent().getStringExtra("nombre");
        String jugedad=getIntent().getStringExtra("edad");
        String jugdias=getIntent().getStringExtra("dias");
        String jugesp=getIntent().getStringExtra("especialidad");
        String jugtir=getIntent().getStringExtra("tirador");
        String jugpos=getIntent().getStringExtra("posicion");
        // Missing skill extras default to 0, so String.valueOf shows them as 0.0. A value of 5.5
        // shows as 5.5.
        Double jugpor=getIntent().getDoubleExtra("porteria",0);
        Double jugdef=getIntent().getDoubleExtra("defensa",0);
        Double jugjug=getIntent().getDoubleExtra("jugadas",0);
        Double juglat=getIntent().getDoubleExtra("lateral",0);
        Double jugpas=getIntent().getDoubleExtra("pases",0);
        Double jugano=getIntent().getDoubleExtra("anotacion",0);
        Double jugbp=getIntent().getDoubleExtra("balonparado",0);

        nombre.setText(jugnom);
        // Age and days are joined with the años and dia strings. A missing extra appears as the
        // word null, because string concatenation converts it that way.
        edad.setText(jugedad+" "+getString(R.string.años)+" "+jugdias+" "+getString(R.string.dia));
        especialidad.setText(jugesp);
        tirador.setText(jugtir);
        posicion.setText(jugpos);
        porteria.setText(String.valueOf(jugpor));
        defensa.setText(String.valueOf(jugdef));
        jugadas.setText(String.valueOf(jugjug));
        lateral.setText(String.valueOf(juglat));
        pases.setText(String.valueOf(jugpas));
        anotacion.setText(String.valueOf(jugano));
        balonparado.setText(String.valueOf(jugbp));

    }

    /**
     * The View parameter lets this method serve as a click handler. selcontador holds how many
     * slots are in use, with 0 when nothing has been saved.
     */
    public void guardar (View view){
        SharedPreferences sharedPreferences=getSharedPreferences("datos", Context.MODE_PRIVATE);
        Integer contador=sharedPreferences.getInt("selcontador",0);


        // The skills are read again from the intent. The age below is instead taken from the
        // displayed text, so the stored age keeps the años and dia wording.
        String jugnomgua=getIntent().getStringExtra("nombre");
        String jugespgua=getIntent().getStringExtra("especialidad");
        String jugtirgua=getIntent().getStringExtra("tirador");
        String jugposgua=getIntent().getStringExtra("posicion");
        Double jugporgua=getIntent().getDoubleExtra("porteria",0);
        Double jugdefgua=getIntent().getDoubleExtra("defensa",0);
        Double jugjuggua=getIntent().getDoubleExtra("jugadas",0);
        Double juglatgua=getIntent().getDoubleExtra("lateral",0);
        Double jugpasgua=getIntent().getDoubleExtra("pases",0);
        Double juganogua=getIntent().getDoubleExtra("anotacion",0);
        Double jugbpgua=getIntent().getDoubleExtra("balonparado",0);


        // At most 11 players can be saved
        if (contador==11){
            // With every slot used, nothing is written. The guardado tag given here is the one
            // resultadoguardado handles by opening Main5Activity.
            new dialogoguardado(Main4Activity.this,Main4Activity.this,"guardado");

        }else{
            // Slots are numbered from 1. With contador at 3, the player is stored under keys such
            // as jugnom4 and jugpor4, and selcontador becomes 4.
            int contadorguardado=contador+1;
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("jugnom"+contadorguardado,jugnomgua);
            editor.putString("jugedad"+contadorguardado,String.valueOf(edad.getText()));
            editor.putString("jugesp"+contadorguardado,jugespgua);
            editor.putString("jugtir"+contadorguardado,jugtirgua);
            editor.putString("jugpos"+contadorguardado,jugposgua);
            // Skills are stored as strings, so a missing skill is written as 0.0.
            editor.putString("jugpor"+contadorguardado, String.valueOf(jugporgua));
            editor.putString("jugdef"+contadorguardado, String.valueOf(jugdefgua));
            editor.putString("jugjug"+contadorguardado, String.valueOf(jugjuggua));
            editor.putString("juglat"+contadorguardado, String.valueOf(juglatgua));
            editor.putString("jugpas"+contadorguardado, String.valueOf(jugpasgua));
            editor.putString("jugano"+contadorguardado, String.valueOf(juganogua));
            editor.putString("jugbp"+contadorguardado, String.valueOf(jugbpgua));
            editor.putInt("selcontador",contadorguardado);
            // commit writes synchronously, so the updated counter is already saved when the next
            // guardado call reads it.
            editor.commit();

            Toast.makeText(Main4Activity.this,getString(R.string.guardarcorrecto), Toast.LENGTH_SHORT).show();

            // After a save, the connected callback opens Main5Activity and the other callback
            // shows the snackbar. finish is not called, so this screen stays on the back stack.
            new VerificarInternet(Main4Activity.this, new VerificarInternet.EntoncesHacer() {
                @Override
                public void cuandoHayInternet() {
                    Intent intent = new Intent(Main4Activity.this, Main5Activity.class);
                    startActivity(intent);
                }
                @Override
                public void cuandoNOHayInternet() {
                    snackbarfuncion();
                }
            }).execute();

        }

    }
    /**
     * Shows the SinCon message for a long duration with its text recolored and centered.
     * snackbar_text is the text view id inside the Material snackbar.
     */
    public void snackbarfuncion(){
        Snackbar snackbar = Snackbar.make(layout, R.string.SinCon, Snackbar.LENGTH_LONG);
        View snackbarView = snackbar.getView();
        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.parseColor("#FFCDD2"));
        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        snackbar.show();
    }

    public void volver(View view) {
        // Leaving goes through dialogoguardado with the volver tag instead of closing the screen
        // directly.
        new dialogoguardado(Main4Activity.this,Main4Activity.this,"volver");
    }

    @Override
    public void resultadoguardado(String dato) {
        // The tag picks the target only when connected. Without a connection, both tags just show
        // the snackbar.
        new VerificarInternet(Main4Activity.this, new VerificarInternet.EntoncesHacer() {
            @Override
            public void cuandoHayInternet() {
                if (dato.equals("guardado")){

                    Intent intent = new Intent(Main4Activity.this, Main5Activity.class);
                    startActivity(intent);
                }else
                    if (dato.equals("volver")){
                        Intent intent = new Intent(Main4Activity.this, MainActivity.class);
                        startActivity(intent);
                    }

            }
            @Override
            public void cuandoNOHayInternet() {
                snackbarfuncion();
            }
        }).execute();


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.overflow,menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // item1 reopens team setup without a connectivity check. item2 and item3 differ only in
        // the tag passed to ConfirmarPaginaExterna.
        if (id == R.id.item1) {
            Intent intent = new Intent(Main4Activity.this, Main0Activity.class);
            startActivity(intent);}
        else if (id == R.id.item2) {
            new VerificarInternet(Main4Activity.this, new VerificarInternet.EntoncesHacer() {
                @Override
                public void cuandoHayInternet() {
                    new ConfirmarPaginaExterna(Main4Activity.this, Main4Activity.this, "foro");
                }

                @Override
                public void cuandoNOHayInternet() {
                    Toast.makeText(getApplicationContext(), R.string.SinCon, Toast.LENGTH_SHORT).show();
                }
            }).execute();
        }
        else if (id == R.id.item3) {
            new VerificarInternet(Main4Activity.this, new VerificarInternet.EntoncesHacer() {
                @Override
                public void cuandoHayInternet() {
                    new ConfirmarPaginaExterna(Main4Activity.this,Main4Activity.this,"autor");
                }

                @Override
                public void cuandoNOHayInternet() {
                    Toast.makeText(getApplicationContext(), R.string.SinCon, Toast.LENGTH_SHORT).show();
                }
            }).execute();
        }
        // The superclass result is returned for every item, including the ones handled above.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void resultadopagina(String dato) {
        Uri openUrl;
        // The tags foro and autor are the only ones this class sends from its menu, and each picks
        // a page. The chosen Uri is opened with an ACTION_VIEW intent.
        if (dato.equals("foro")){
            openUrl = Uri.parse("https://hattrick.org/Forum/Read.aspx?t=17371536&n=1&v=4");
        }else if (dato.equals("autor")){
            openUrl = Uri.parse("https://autor.example/Club/Manager/?teamId=1000");
        }else{
            openUrl = Uri.parse("");
        }
        Intent launchBrowser=new Intent(Intent.ACTION_VIEW, openUrl);
        startActivity(launchBrowser);
    }
}
