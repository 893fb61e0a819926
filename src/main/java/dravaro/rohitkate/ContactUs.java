/*
 * Shows a contact screen with five text views; tapping one opens the phone dialer prefilled with
 * that view's fixed number. All five listeners go through one helper that builds the dial intent.
 */
package dravaro.rohitkate;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

public class ContactUs extends AppCompatActivity {
    TextView appa,sammer,yogesh,vinod,mazar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);

        // Views are looked up after setContentView, since findViewById searches the layout set
        // there.
        appa = (TextView) findViewById(R.id.appakate);
        sammer = (TextView)findViewById(R.id.sameer);
        yogesh = (TextView)findViewById(R.id.yogesh);
        vinod = (TextView)findViewById(R.id.vinod);
        mazar = (TextView)findViewById(R.id.mazar);

        // Each listener differs only in the number it passes.
        sammer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialContactPhone("5550100101");
            }
        });

        yogesh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialContactPhone("5550100102");
            }
        });

        vinod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialContactPhone("5550100103");
            }
        });

        mazar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialContactPhone("5550100104");
            }
        });

        appa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialContactPhone("5550100105");
            }
        });
    }


    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so no call starts until the
     * user confirms it and no call permission is needed. Uri.fromParts builds the tel URI from the
     * digits, so the number needs no manual escaping.
     */
    private void dialContactPhone(final String phoneNumber) {
        startActivity(new Intent(Intent.ACTION_DIAL,
                Uri.fromParts("tel", phoneNumber, null)));
    }

}
