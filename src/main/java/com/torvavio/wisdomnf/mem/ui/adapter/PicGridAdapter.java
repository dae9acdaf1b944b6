/*
 * Keeps its own list of picture uri strings and shows each one as an 80dp-high, center-cropped
 * image. When enabled, an extra add cell follows the last picture. add appends a picture and
 * refreshes the grid. pickPicture starts the system image picker, and the caller turns the
 * returned uri into a string for add. getCount, getItem and getView all treat the position equal
 * to the picture count as the add cell.
 */
package com.torvavio.wisdomnf.mem.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.torvavio.wisdomnf.mem.R;

import java.util.ArrayList;

/**
 * Picked pictures (content or file uris) in a GridView, optionally followed by an "add" cell
 * (the last position; see isAddCell).
 */
public class PicGridAdapter extends BaseAdapter {
    private final Context context;
    private final boolean showAddCell;
    /**
     * Owned by the adapter. getPictures hands out this same list, so changes made through it need
     * notifyDataSetChanged.
     */
    private final ArrayList<String> pictures = new ArrayList<>();

    public PicGridAdapter(Context context, boolean showAddCell) {
        this.context = context;
        this.showAddCell = showAddCell;
    }

    /**
     * Opens the system picker for one image; the result comes back to the activity's
     * onActivityResult with requestCode, its data's uri to be given to add.
     */
    public static void pickPicture(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Duplicates are kept, and each one gets its own cell.
     */
    public void add(String picture) {
        pictures.add(picture);
        notifyDataSetChanged();
    }

    public ArrayList<String> getPictures() {
        return pictures;
    }

    public boolean isAddCell(int position) {
        // Example: with 3 pictures and the add cell on, positions 0 to 2 are pictures and position
        // 3 is the add cell. With the add cell off, no position is.
        return showAddCell && position == pictures.size();
    }

    @Override
    public int getCount() {
        // One more than the picture count when the add cell is on, so an empty list still shows
        // the add cell on its own.
        return pictures.size() + (showAddCell ? 1 : 0);
    }

    @Override
    public String getItem(int position) {
        // The add cell has no uri, so it returns null.
        return isAddCell(position) ? null : pictures.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every recycled view is an ImageView created below, so the cast holds.
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // 80dp is converted to pixels with the screen density, so a density of 2.0 gives 160
            // px. The width fills the grid column.
            int size = (int) (80 * context.getResources().getDisplayMetrics().density);
            imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        }
        if (isAddCell(position)) {
            imageView.setImageResource(R.drawable.ic_add_pic);
        } else {
            // setImageURI decodes the picture each time this cell is bound.
            imageView.setImageURI(Uri.parse(pictures.get(position)));
        }
        return imageView;
    }
}
