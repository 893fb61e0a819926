/*
 * Shows one work in a single pass of onCreate: each text view is set straight from its extra, and
 * Picasso fetches the img URL into the image view in the background.
 */
package dravaro.rohitkate;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

/**
 * Details of one work, from the extras title, date, des and img that the list puts in.
 */
public class Cdes extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which would otherwise return
        // null and fail on setText.
        setContentView(R.layout.activity_cdes);
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.des_title)).setText(intent.getStringExtra("title"));
        ((TextView) findViewById(R.id.des_date)).setText(intent.getStringExtra("date"));
        ((TextView) findViewById(R.id.des_des)).setText(intent.getStringExtra("des"));
        // As in the grids, the launcher icon shows while loading and stays if the image fails.
        Picasso.with(this).load(intent.getStringExtra("img"))
                .placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher)
                .into((ImageView) findViewById(R.id.des_img));
    }
}
