/*
 * Lists current works fetched from a backend in a grid. onCreate starts an asynchronous POST, and
 * the success handler parses the JSON reply into Current objects, stores them in mArrayList and
 * wraps that list in a new CAdapter. Tapping a cell reads the same list by position and opens a
 * detail screen with the item's fields. A progress dialog shows while the request runs, and HTTP
 * failures close the activity after a toast.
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

public class Currentwork extends AppCompatActivity {

    GridView mListView;
    /**
     * Shared by the adapter and the click listener, so a grid position indexes the same item in
     * both.
     */
    private ArrayList<Current> mArrayList;
    private CAdapter mAdapter;
    private static final String endpoint = "http://backend.example/cwork.php";
    private ProgressDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_currentwork);
        mListView  = (GridView)findViewById(R.id.rojgar_list);
        pDialog = new ProgressDialog(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mArrayList = new ArrayList<>();
        // The request is asynchronous, so the grid stays empty until onSuccess sets the adapter.
        fetchCurrentWorks();
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Position comes straight from the grid, and the adapter is built on this very
                // list, so the index is in range.
                Current sadasya = mArrayList.get(position);
                Intent intent = new Intent(Currentwork.this,Cdes.class);
                // The detail screen gets its data as four string extras under these keys; cid is
                // not passed.
                intent.putExtra("title",sadasya.getCtitle());
                intent.putExtra("date",sadasya.getCdate());
                intent.putExtra("des",sadasya.getCdes());
                intent.putExtra("img",sadasya.getCimg());
                startActivity(intent);
            }
        });
    }

    private void fetchCurrentWorks(){
        pDialog.setMessage("प्रतीक्षा करा ");
        pDialog.show();
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        client.post(endpoint, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                // Logs the raw body at error level before parsing, whatever its content.
                Log.e("Execption", new String(bytes));
                try {
                    // Expects a JSON object holding a "results" array. If the body isn't JSON or
                    // has no "results", the progress dialog closes and a toast tells of it.
                    JSONObject object = new JSONObject(new String(bytes));
                    JSONArray results = object.getJSONArray("results");
                    pDialog.hide();
                    // Starts from an empty list so only items from this reply are shown.
                    mArrayList.clear();
                    for (int i = 0; i<results.length(); i++){
                        // Per-item catch: an entry that is not an object, or lacks any of the five
                        // string fields, is skipped while the rest still load. For example, with
                        // three results where the second lacks cimg, the grid shows two cells.
                        try {
                            JSONObject currentObj = results.getJSONObject(i);
                            Current mCurrent = new Current(currentObj.getString("cid"),
                                    currentObj.getString("ctitle"), currentObj.getString("cdate"),
                                    currentObj.getString("cdes"),currentObj.getString("cimg"));
                            mArrayList.add(mCurrent);
                        } catch (JSONException e) {
                        }
                    }
                    // A fresh adapter is built on each success, and it inflates rows with the
                    // application context.
                    mAdapter = new CAdapter(getApplicationContext(),
                            R.layout.activity_clist, R.id.txt_hedline, mArrayList);
                    mListView.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                    pDialog.dismiss();
                    Toast.makeText(getApplicationContext(), "Something went wrong at server end", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
                pDialog.dismiss();
                // Every branch ends the activity after the dialog is dismissed. They differ only
                // in the toast text, and the 404 branch shows its toast before finish rather than
                // after.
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
