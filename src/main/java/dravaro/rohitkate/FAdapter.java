/*
 * Binds Finish items to grid cells. getView inflates the caller's row layout when no view is
 * recycled and tags it with a holder. It then writes the item's title and date into fixed text
 * views and has Picasso load the item's image, using the launcher icon as both placeholder and
 * error image.
 */
package dravaro.rohitkate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class FAdapter extends ArrayAdapter<Finish> {
    Context context;
    RecordHolder holder = null;
    /**
     * This is the same list passed to super, so getCount and get(position) agree, and direct
     * changes to it show after notifyDataSetChanged.
     */
    ArrayList<Finish> yojanalist;
    int mlayoutid;
    int melementid;

    public FAdapter(Context context, int mlayoutid, int melementid,ArrayList<Finish> objects) {
        super(context, mlayoutid, melementid,objects);
        this.context = context;
        this.mlayoutid = mlayoutid;
        this.melementid = melementid;
        this.yojanalist = objects;
    }

    @Override
    public int getCount() {
        return super.getCount();
    }
    @NonNull
    @Override
    public View getView(int position, View row, ViewGroup parent) {
        // Recycled rows skip inflation and reuse the holder saved in their tag.
        if(row == null)
        {
            LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(mlayoutid, parent,false);

            holder = new RecordHolder();
            holder.txtheadline = (TextView)row.findViewById(R.id.yojana_hedline);
            holder.txtdate  = (TextView)row.findViewById(R.id.yojana_rdate);
            row.setTag(holder);
        }
        else
        {
            holder = (RecordHolder)row.getTag();
        }


        Finish objectitem = yojanalist.get(position);
        // For a null entry nothing is rebound, so a recycled row shows whatever item it last held.
        if (objectitem != null)
        {
            TextView txtheadline = (TextView)row.findViewById(R.id.yojana_hedline);
            TextView txtdate = (TextView)row.findViewById(R.id.yojana_rdate);

            txtheadline.setText(objectitem.getFtitle());
            txtdate.setText(objectitem.getFdate());
            ImageView imageView = (ImageView)row.findViewById(R.id.img_yojana);

            // Picasso loads asynchronously, and calling into() on a reused ImageView replaces any
            // earlier pending load for that view.
            Picasso.with(context).load(objectitem.getFimg())
                    .placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher)
                    .transform(new RoundedTransformation(8,5))
                    .into(imageView);
        }

        return row;
    }

    private class RecordHolder
    {

        TextView txtPost;
        TextView txtheadline;
        TextView txtdate;
        TextView txtContact;
        ImageView imageView;

    }
}
