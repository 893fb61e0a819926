/*
 * Launcher that, once its layout is set, ties each of its three buttons to one screen started by
 * an explicit intent; the launcher test checks each button.
 */
package dravaro.rohitkate;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Launcher screen: one button each for the current works, the finished works and the contact
 * screen.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        openOnClick(R.id.btn_current, Currentwork.class);
        openOnClick(R.id.btn_finish, Finish_list.class);
        openOnClick(R.id.btn_contact, ContactUs.class);
    }

    /**
     * screen is final because the anonymous listener captures it, and every click builds a new
     * Intent, so each tap asks for another start of that screen.
     */
    private void openOnClick(int buttonId, final Class<?> screen) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, screen));
            }
        });
    }
}
