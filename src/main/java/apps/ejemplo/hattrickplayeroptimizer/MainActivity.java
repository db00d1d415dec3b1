/*
 * Home screen that loads a banner and two interstitial ads and routes to Main2Activity or
 * Main5Activity. optimizar and plan each run a VerificarInternet check. When connected, each shows
 * its own interstitial if one is loaded, or otherwise starts its target screen directly. Each
 * interstitial's close listener reloads that ad and then starts the target screen. Without a
 * connection, a styled snackbar appears. The overflow menu and resultadopagina match the player
 * screen, and back must be pressed twice to leave the app.
 */
package apps.ejemplo.hattrickplayeroptimizer;

import android.content.Intent;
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

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.snackbar.Snackbar;

public class MainActivity extends AppCompatActivity implements ConfirmarPaginaExterna.actualizarpagina {
    /**
     * Length in milliseconds of the double back press window.
     */
    private static final int INTERVALO = 2000;
   private AdView aviso;
    private InterstitialAd mInterstitialAd;
    private InterstitialAd mInterstitialAd2;
    ConstraintLayout layout;
    /**
     * This starts at 0, so the first back press always falls outside the window.
     */
    private long tiempoPrimerClick;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        layout = findViewById(R.id.layout);

        // The completion listener is empty, and the ads below are requested without waiting for
        // initialization.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }});

        aviso = findViewById(R.id.aviso);
        AdRequest adRequest = new AdRequest.Builder().build();
        aviso.loadAd(adRequest);

        // Two interstitials share one ad unit id, one per destination, so each close listener
        // knows which screen to open.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.Int));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        mInterstitialAd2 = new InterstitialAd(this);
        mInterstitialAd2.setAdUnitId(getString(R.string.Int));
        mInterstitialAd2.loadAd(new AdRequest.Builder().build());

        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                // Requesting the next ad on close keeps one ready for the following tap. The
                // target screen opens only after the ad is dismissed.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                Intent intent = new Intent(MainActivity.this, Main2Activity.class);
                startActivity(intent);
            }
        });

        mInterstitialAd2.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                mInterstitialAd2.loadAd(new AdRequest.Builder().build());
                Intent intent = new Intent(MainActivity.this, Main5Activity.class);
                startActivity(intent);
            }
        });

    }

    public void optimizar(View view){
        new VerificarInternet(MainActivity.this, new VerificarInternet.EntoncesHacer() {
            @Override
            public void cuandoHayInternet() {
                // If the ad has not finished loading, navigation goes ahead without it.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Intent intent = new Intent(MainActivity.this, Main2Activity.class);
                    startActivity(intent);
                }
            }
            @Override
            public void cuandoNOHayInternet() {
                snackbarfuncion();
            }
        }).execute();

    }

    public void plan(View view){
        new VerificarInternet(MainActivity.this, new VerificarInternet.EntoncesHacer() {
            @Override
            public void cuandoHayInternet() {
                // plan mirrors optimizar but uses the second interstitial and opens Main5Activity.
                if (mInterstitialAd2.isLoaded()) {
                    mInterstitialAd2.show();
                } else {
                    Intent intent = new Intent(MainActivity.this, Main5Activity.class);
                    startActivity(intent);
                }
            }
            @Override
            public void cuandoNOHayInternet() {
                snackbarfuncion();
            }
        }).execute();
    }

    public void snackbarfuncion(){
        // This is the same long, recolored and centered SinCon snackbar as on the player screen.
        Snackbar snackbar = Snackbar.make(layout, R.string.SinCon, Snackbar.LENGTH_LONG);
        View snackbarView = snackbar.getView();
        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.parseColor("#FFCDD2"));
        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        snackbar.show();
    }

    // A second back press within INTERVALO ms closes the app
    @Override
    public void onBackPressed() {
        // For example, a press at 10000 ms shows the toast and records 10000. A press at 11500 ms
        // passes because 12000 > 11500, and finishAffinity closes every activity in the task. A
        // press at 12500 ms would only show the toast again.
        if (tiempoPrimerClick + INTERVALO > System.currentTimeMillis()) {
            super.finishAffinity();
        } else {
            Toast.makeText(this, getString(R.string.salir), Toast.LENGTH_SHORT).show();
        }
        // The time is recorded on every press, so each toast starts a new window.
        tiempoPrimerClick = System.currentTimeMillis();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.overflow,menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // item1 opens team setup without a connectivity check. item2 and item3 check first and
        // then ask for confirmation with their tag.
        if (id == R.id.item1) {
            Intent intent = new Intent(MainActivity.this, Main0Activity.class);
            startActivity(intent);
        } else if (id == R.id.item2) {
            new VerificarInternet(MainActivity.this, new VerificarInternet.EntoncesHacer() {
                @Override
                public void cuandoHayInternet() {
                    new ConfirmarPaginaExterna(MainActivity.this, MainActivity.this, "foro");
                }

                @Override
                public void cuandoNOHayInternet() {
                    Toast.makeText(getApplicationContext(), R.string.SinCon, Toast.LENGTH_SHORT).show();
                }
            }).execute();
        } else if (id == R.id.item3) {
            new VerificarInternet(MainActivity.this, new VerificarInternet.EntoncesHacer() {
                @Override
                public void cuandoHayInternet() {
                    new ConfirmarPaginaExterna(MainActivity.this, MainActivity.this, "autor");
                }

                @Override
                public void cuandoNOHayInternet() {
                    Toast.makeText(getApplicationContext(), R.string.SinCon, Toast.LENGTH_SHORT).show();
                }
            }).execute();
        }
        // The superclass result is returned for every item, handled or not.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void resultadopagina(String dato) {
        Uri openUrl;
        // Same tag-to-page mapping as the player screen. The chosen page is opened with an
        // ACTION_VIEW intent.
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
