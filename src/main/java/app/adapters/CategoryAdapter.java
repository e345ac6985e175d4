/*
 * Turns a flat list of Category objects into a mixed row list of CategoryHeaderItem and Category
 * entries, and serves two view types from it. Header rows show an icon and cannot be clicked, and
 * text rows report their Category to the listener. Nothing shows until setItems has run, because
 * every other method reads the list it builds. Grouping relies on the input already being ordered
 * so that equal ids sit next to each other.
 */
package app.adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.ads.DialogUtils;
import app.model.Category;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the content categories, with a header row (title and icon) before each run of categories
 * that share an id.
 */
public class CategoryAdapter extends RecyclerView.Adapter<RowHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_CATEGORY = 1;

    public interface CategoryClickListener {
        void onCategoryClick(Category category);
    }

    public static class CategoryHeaderItem {
        private final String title;
        private final String iconName;

        CategoryHeaderItem(String title, String iconName) {
            this.title = title;
            this.iconName = iconName;
        }

        public String getTitle() {
            return title;
        }

        public String getIconName() {
            return iconName;
        }
    }

    private final Context context;
    private final CategoryClickListener listener;
    /**
     * The order of this list is the row order, and getItemViewType tells the two kinds apart with
     * instanceof.
     */
    private final List items = new ArrayList();

    public CategoryAdapter(Context context, CategoryClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Example: categories with ids 1, 1, 2 become [header, cat, cat, header, cat], and each header
     * takes the title and icon of the first category in its run. An empty list leaves no rows. An
     * id that comes back after a different id gets a second header.
     */
    public void setItems(List categories) {
        items.clear();
        Category previous = null;
        for (Object obj : categories) {
            Category category = (Category) obj;
            if (previous == null || previous.getId() != category.getId()) {
                items.add(new CategoryHeaderItem(category.getTitle(), category.getIcon()));
            }
            items.add(category);
            previous = category;
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy, so a caller that changes it must also call a notify
     * method.
     */
    public List getItems() {
        return items;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) instanceof CategoryHeaderItem ? TYPE_HEADER : TYPE_CATEGORY;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // Header rows get no click listener, so tapping a header does nothing.
            return new RowHolder(parent, R.layout.row_icon_text).asHeader();
        }
        RowHolder holder = new RowHolder(parent, R.layout.row_text);
        holder.itemView.setOnClickListener(v ->
                listener.onCategoryClick((Category) items.get(holder.getAdapterPosition())));
        return holder;
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        Object item = items.get(position);
        if (item instanceof CategoryHeaderItem) {
            CategoryHeaderItem header = (CategoryHeaderItem) item;
            holder.text.setText(header.getTitle());
            // The icon is looked up by name through DialogUtils.getDrawableId each time the row is
            // bound.
            holder.icon.setImageResource(DialogUtils.getDrawableId(context, header.getIconName()));
        } else {
            holder.text.setText(((Category) item).getName());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
