/*
 * Shows GridModel images in a grid of clickable cells, loading each image resource through Glide.
 * It keeps its own copy of the models, which updateList replaces wholesale before redrawing, so a
 * caller can show any subset of a larger array. A tap reports the model's stored index rather than
 * the cell position, so the listener can address that full array.
 */
package com.zallenex.Popular_Skins_Minecraft.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zallenex.Popular_Skins_Minecraft.R;

import java.util.ArrayList;
import java.util.List;

public class CustomListViewAdapter extends BaseAdapter {
    private Context mContext;
    private List<GridModel> models = new ArrayList<>();
    private OnGridItemClickListener clickListener;

    // Constructor
    public CustomListViewAdapter(Context c, List<GridModel> list, OnGridItemClickListener clickListener) {
        this.mContext = c;
        // Copying detaches the adapter from later changes to the caller's list, so updateList is
        // the only way to change what is shown.
        this.models = new ArrayList<>(list);
        this.clickListener = clickListener;
        Log.d("Image count", getCount() + "");
    }

    public void updateList(List<GridModel> list) {
        models.clear();
        models.addAll(list);
        // Makes the attached grid query getCount and getView again so the new contents appear.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return models.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final GridModel model = models.get(position);
        convertView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.grid_item, null);
        ImageView imageView = convertView.findViewById(R.id.grid_image);
        Glide.with(mContext).load(model.getImageId()).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, if updateList was given models with indexes 4 and 9, tapping the
                // second cell reports 9, not position 1.
                clickListener.onGridClick(model.getIndex());
            }
        });

        return convertView;
    }


    public interface OnGridItemClickListener {
        void onGridClick(int indexInMainArray);
    }

    public static class GridModel {

        private int index;
        private int imageId;
        private String imageName;

        public GridModel(int index, int imageId, String imageName) {
            this.index = index;
            this.imageId = imageId;
            this.imageName = imageName;
        }

        public int getIndex() {
            return index;
        }

        public int getImageId() {
            return imageId;
        }

        public String getImageName() {
            return imageName;
        }
    }
}
