/*
 * Binds a list of ModGri entries to grid rows, each showing its image loaded through Glide beside
 * its name. Tapping a row hands that ModGri to the OnGridClickListener, while the row's delete
 * control reports only its position to the OnDeleteClickListener. The adapter never changes the
 * list itself, so removing an entry is left to the listener, and the grid redraws only after
 * notifyDataSetChanged.
 */
package com.zallenex.Popular_Skins_Minecraft.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zallenex.Popular_Skins_Minecraft.R;

import java.util.ArrayList;
import java.util.List;

public class CustomGridAdapter extends BaseAdapter {
    private Context mContext;
    private List<ModGri> modGriList = new ArrayList<>();
    private ModGri.OnGridClickListener clickListener;
    private OnDeleteClickListener deleteClickListener;

    // Constructor
    public CustomGridAdapter(Context c, List<ModGri> list, ModGri.OnGridClickListener clickListener, OnDeleteClickListener deleteClickListener) {
        mContext = c;
        // The caller's list is stored as given, not copied, so later changes to it show up on the
        // next redraw; a null list makes the getCount call in the log line below throw.
        this.modGriList = list;
        this.clickListener = clickListener;
        this.deleteClickListener = deleteClickListener;
        Log.d("Image count", getCount() + "");
    }

    @Override
    public int getCount() {
        return modGriList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater)
                mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A fresh row is inflated on every call and the recycled convertView is never reused,
        // which is what the ViewHolder lint suppression covers.
        convertView = inflater.inflate(R.layout.list_item_view, null);
        final ModGri modGri = modGriList.get(position);
        ImageView imageView = convertView.findViewById(R.id.listimage);
        TextView textView = convertView.findViewById(R.id.list_content);
        textView.setText(modGri.getImageName());
        View btnDelete = convertView.findViewById(R.id.delete);
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the adapter position, which indexes the list given to the constructor,
                // not the entry's getIndex value.
                deleteClickListener.onDeleteClick(position);
            }
        });
        Glide.with(mContext).load(modGri.getImageId()).into(imageView);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onGridClick(modGri);
            }
        });

        return convertView;
    }

    public interface OnDeleteClickListener {
        void onDeleteClick(int position);
    }
}
