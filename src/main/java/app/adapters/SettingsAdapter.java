/*
 * Shows a fixed list of TextPair entries as icon rows and reports a tap with the tapped pair and
 * its position. The list is kept as given, not copied, so later changes to it appear only after
 * the owner calls a notify method.
 */
package app.adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.ads.DialogUtils;
import app.model.TextPair;

import java.util.List;

/**
 * Lists the settings entries: the drawable named by each TextPair's key, and its value as label.
 */
public class SettingsAdapter extends RecyclerView.Adapter<RowHolder> {
    public interface SettingsItemListener {
        void onSettingsItemClick(TextPair item, int position);
    }

    private final Context context;
    private final List items;
    private final SettingsItemListener listener;

    public SettingsAdapter(Context context, List items, SettingsItemListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RowHolder holder = new RowHolder(parent, R.layout.row_icon_text);
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            // The position is read when the click happens, so it matches the row's current place
            // in items.
            listener.onSettingsItemClick((TextPair) items.get(position), position);
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        TextPair item = (TextPair) items.get(position);
        holder.text.setText(item.getValue());
        // The key is a drawable name, resolved through DialogUtils.getDrawableId each time the row
        // is bound.
        holder.icon.setImageResource(DialogUtils.getDrawableId(context, item.getKey()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
