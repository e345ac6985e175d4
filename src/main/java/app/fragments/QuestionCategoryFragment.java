/*
 * Lists content categories in a RecyclerView through CategoryAdapter, keeping a pinned title and
 * icon that follow the category header most recently scrolled past. The list travels under
 * Contents from newInstance to onCreate and then to the adapter in onViewCreated. A scroll
 * listener calls updateHeader on every scroll. Tapping a category opens its HTML content in
 * ContentDetailFragment inside ChildActivity.
 */
package app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.model.Category;

import app.adapters.CategoryAdapter;

import java.util.ArrayList;

public class QuestionCategoryFragment extends BaseAdFragment implements CategoryAdapter.CategoryClickListener
{
    private RecyclerView recyclerView;
    private CategoryAdapter adapter;
    private Context context;
    private RelativeLayout headerLayout;
    private ArrayList categories;
    private TextView categoryTitle;
    private ImageView categoryIcon;

    /**
     * Looks up a drawable by name at run time, so icon names held in the data map to resources.
     * getIdentifier returns 0 when no drawable has that name.
     */
    private int getDrawableId(String icon)
    {
        return context.getResources().getIdentifier(icon, "drawable", context.getPackageName());
    }

    public static QuestionCategoryFragment newInstance(ArrayList categories)
    {
        Bundle args = new Bundle();
        args.putParcelableArrayList("Contents", categories);
        QuestionCategoryFragment fragment = new QuestionCategoryFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * When the first visible row is tagged HEADER, both the pinned title and the icon are hidden
     * because a real header is showing. Otherwise both show the nearest CategoryHeaderItem at or
     * above that row.
     */
    private void updateHeader()
    {
        LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        View view = layoutManager.findViewByPosition(firstVisibleItem);

        if (view.getTag() != null && view.getTag().equals("HEADER"))
        {
            categoryTitle.setVisibility(View.GONE);
            categoryIcon.setVisibility(View.GONE);
        }
        else
        {
            categoryTitle.setVisibility(View.VISIBLE);
            categoryIcon.setVisibility(View.VISIBLE);

            // Scans back from the first visible row. For example, with headers at 0 and 5 and
            // first visible row 8, rows 8, 7 and 6 are skipped and header 5 supplies the title and
            // icon.
            for (int i = firstVisibleItem; i >= 0; i--)
            {
                Object item = adapter.getItems().get(i);

                if (item instanceof CategoryAdapter.CategoryHeaderItem)
                {
                    CategoryAdapter.CategoryHeaderItem headerItem = (CategoryAdapter.CategoryHeaderItem)item;
                    categoryTitle.setText(headerItem.getTitle());
                    // The icon name from the data is resolved to a drawable id through
                    // getDrawableId.
                    categoryIcon.setImageResource(getDrawableId(headerItem.getIconName()));
                    break;
                }
            }
        }
    }

    @Override
    public void onCategoryClick(Category category)
    {
        // These keys are the two that ContentDetailFragment requires. The category's content is
        // shown there as HTML.
        Bundle bundle = new Bundle();
        bundle.putString("ContentDetail", category.getContent());
        bundle.putString("NavigationHeader", category.getName());
        startChildActivity(ContentDetailFragment.class, bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        if (getArguments() != null)
        {
            // Stays null when the fragment is created without arguments.
            categories = getArguments().getParcelableArrayList("Contents");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        context = view.getContext();

        recyclerView = view.findViewById(R.id.list);
        categoryTitle = view.findViewById(R.id.tvCategory);
        categoryIcon = view.findViewById(R.id.imgContentCategory);

        adapter = new CategoryAdapter(context, this);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        adapter.setItems(categories);

        headerLayout = view.findViewById(R.id.headerRL);
        // headerLayout is used only to set its background color here. Visibility changes apply to
        // the title and icon views, not the layout.
        headerLayout.setBackgroundColor(getResources().getColor(R.color.header_color));

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                updateHeader();
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_content;
    }
}
