/*
 * Inflates a row layout into its parent without attaching it, and keeps the tvText and imgIcon
 * views that the adapters fill in onBindViewHolder.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.R;

/**
 * A list row of row_text or row_icon_text: its text and, in row_icon_text, its icon.
 */
class RowHolder extends RecyclerView.ViewHolder {
    final TextView text;
    final ImageView icon;

    RowHolder(ViewGroup parent, int layoutId) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
        text = itemView.findViewById(R.id.tvText);
        // findViewById gives null when the layout has no imgIcon view, and the adapters touch icon
        // only for row_icon_text rows.
        icon = itemView.findViewById(R.id.imgIcon);
    }

    /** Marks a section header row, as the fragments' pinned headers look for it. */
    RowHolder asHeader() {
        // Header rows are created only for the header view type, so a header holder is never
        // reused as a normal row and keeps this tag and color.
        itemView.setTag("HEADER");
        itemView.setBackgroundResource(R.color.header_color);
        return this;
    }
}
