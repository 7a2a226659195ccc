/*
 * Exit prompt with three image buttons: rate opens this app's store listing, no closes the prompt,
 * and yes sends the task to the back and removes it. A native ad is placed into fl_adplaceholder
 * in onResume, so it is requested again each time the screen returns to the foreground.
 */
package fenleto.and.name.on.cake;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.Ads.NativeHelper;

public class Exit_Activity extends Activity {
    ImageView rate_btn, no_btn, yes_btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit_);

        rate_btn = (ImageView) findViewById(R.id.rate_us);
        no_btn = (ImageView) findViewById(R.id.no_btn);
        yes_btn = (ImageView) findViewById(R.id.exit_btn);

        rate_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Builds the store details address from the running package name, so the listing
                // matches the id the app is installed under.
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // The new-task flag starts the store view in its own task rather than on top of
                // this prompt.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
                }
            }
        });
        no_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
                Utils.preventTwoClick(v);
            }
        });
        yes_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Moves the whole task behind others, then finishes it and drops it from recents,
                // rather than only finishing this activity.
                moveTaskToBack(true);
                finishAndRemoveTask();
                Utils.preventTwoClick(v);

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();

        //**Exit Screen native
        new NativeHelper().shownativeads(Exit_Activity.this, (ViewGroup) findViewById(R.id.fl_adplaceholder));

    }
}
