/*
 * Fetches finished works from a backend and shows them in a grid. onCreate shows a progress dialog
 * and starts an asynchronous POST. The success handler turns each entry of the JSON results array
 * into a Finish, fills mArrayList and attaches a new FAdapter over it. Tapping a cell opens
 * Finish_desc with that item's fields, and failed HTTP responses end the activity with a toast.
 */
package dravaro.rohitkate;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Finish_list extends AppCompatActivity {
    GridView mListview;
    /**
     * Holds the parsed items for both the adapter and the click handler, so grid positions map
     * directly to list indexes.
     */
    private ArrayList<Finish> mArrayList;
    private FAdapter mAdapter;
    private ProgressDialog pDialog;
    private static final String endpoint = "http://backend.example/fwork.php";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finish_list);
        mListview = (GridView) findViewById(R.id.yojana_list);
        pDialog = new ProgressDialog(this);
        mArrayList = new ArrayList<>();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Runs before the click listener is set, but no cell exists until the reply is parsed, so
        // no tap can come first.
        featchyojana();
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The adapter was built over this same list, so position is a valid index here.
                Finish sadasya = mArrayList.get(position);
                Intent intent = new Intent(Finish_list.this,Finish_desc.class);
                // The keys title, date, des and img carry the item to the detail screen; fid is
                // not passed.
                intent.putExtra("title",sadasya.getFtitle());
                intent.putExtra("date",sadasya.getFdate());
                intent.putExtra("des",sadasya.getFdes());
                intent.putExtra("img",sadasya.getFimg());
                startActivity(intent);
            }
        });
    }

    private void featchyojana() {
        pDialog.setMessage("प्रतीक्षा करा ");
        pDialog.show();
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        client.post(endpoint, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // Logs the raw reply before parsing, so a body that isn't JSON is still logged.
                Log.e("Exception", new String(responseBody));
                try {
                    // The body must be a JSON object with a "results" array. Anything else closes
                    // the progress dialog and shows a toast.
                    JSONObject object = new JSONObject(new String(responseBody));
                    JSONArray results = object.getJSONArray("results");
                    // The dialog closes here only once a results array is found. A parse failure
                    // goes to the catch below, which dismisses it instead.
                    pDialog.hide();
                    mArrayList.clear();
                    for (int i = 0; i<results.length(); i++){
                        try {
                            // Each entry needs fid, ftitle, fdate, fdes and fimg. If getString
                            // fails for any of them, that entry is dropped and the loop goes on;
                            // for example, five results with one lacking fdate give four cells.
                            JSONObject fyojana = results.getJSONObject(i);
                            Finish myojana = new Finish(fyojana.getString("fid"),
                                    fyojana.getString("ftitle"), fyojana.getString("fdate"),
                                    fyojana.getString("fdes"),fyojana.getString("fimg"));
                            mArrayList.add(myojana);
                        } catch (JSONException e) {
                        }
                    }
                    // Replacing the adapter resets the grid to this reply's items.
                    mAdapter = new FAdapter(getApplicationContext(),
                            R.layout.fadapter, R.id.yojana_hedline, mArrayList);
                    mListview.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                    pDialog.dismiss();
                    Toast.makeText(getApplicationContext(), "Something went wrong at server end", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                pDialog.dismiss();
                // Each branch ends the activity. The toast comes before finish() in the 404 branch
                // and after it in the others.
                if(statusCode==404){
                    Toast.makeText(getApplicationContext(), "Requested resource not found", Toast.LENGTH_LONG).show();
                    finish();
                }
                // When Http response code is '500'
                else if(statusCode==500){
                    finish();
                    Toast.makeText(getApplicationContext(), "Something went wrong at server end", Toast.LENGTH_LONG).show();
                }
                // When Http response code other than 404, 500
                else{
                    finish();
                    Toast.makeText(getApplicationContext(), "Unexpected Error occcured! [Most common Error: Device might not be connected to Internet]", Toast.LENGTH_LONG).show();
                }

            }
        });
    }
}
