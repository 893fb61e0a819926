/*
 * Binds Current items to grid or list rows. getView inflates the caller's row layout when no view
 * is recycled, then fills the row from the item: headline and date text, plus an image that
 * Picasso loads into the row's image view. The layout id comes from the caller, but the view ids
 * inside it are fixed, so any layout passed in must hold those three views.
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

public class CAdapter extends ArrayAdapter<Current> {
    Context context;
    RecordHolder holder = null;
    /**
     * This is the same list object handed to the superclass, so its indexes line up with getCount
     * and with the positions getView receives.
     */
    ArrayList<Current> currentList;
    int mlayoutid;
    int melementid;

    public CAdapter(Context context, int resource, int elementid, ArrayList<Current> objects) {
        super(context, resource, elementid, objects);
        this.context = context;
        this.mlayoutid = resource;
        this.melementid = elementid;
        this.currentList = objects;
    }

    @Override
    public int getCount() {
        return super.getCount();
    }

    @NonNull
    @Override
    public View getView(int position, View row, ViewGroup parent) {
        // A null row means no recycled view is available, so one is inflated. Otherwise the holder
        // stored as the row's tag is reused.
        if(row == null)
        {
            LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(mlayoutid, parent,false);

            holder = new RecordHolder();
            holder.txtheadline = (TextView)row.findViewById(R.id.txt_hedline);
            holder.txtdate = (TextView)row.findViewById(R.id.txt_rdate);
            row.setTag(holder);
        }
        else
        {
            holder = (RecordHolder)row.getTag();
        }


        Current objectitem = currentList.get(position);
        // For a null entry the row is returned as it came, so a recycled row keeps the previous
        // item's text and image.
        if (objectitem != null)
        {
            TextView txtheadline = (TextView)row.findViewById(R.id.txt_hedline);
            TextView txtdate = (TextView)row.findViewById(R.id.txt_rdate);
            txtheadline.setText(objectitem.getCtitle());
            txtdate.setText(objectitem.getCdate());

            ImageView imageView = (ImageView)row.findViewById(R.id.img_rojgar);
            Picasso.with(context).load(objectitem.getCimg())
                    .placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher)
                    .transform(new RoundedTransformation(8,5))
                    .into(imageView);

        }

        return row;
    }

    class RecordHolder
    {
        TextView txtheadline;
        TextView txtPost;
        TextView txtdate;
        TextView txtContact;
        ImageView imageView;

    }
}
