/*
 * Lists exams in a RecyclerView through ExamAdapter, with a pinned header that follows the exam
 * section scrolled beneath it. newInstance stores the list under Exams, onCreate reads it back,
 * and onViewCreated hands it to the adapter and attaches a scroll listener that calls
 * updateHeader. Three paths open questions: a click on the pinned exam label, a date, or an exam
 * question. Each opens QuestionRepository, fetches a list, closes it, and launches
 * QuestionFragment in ChildActivity with that list under questionList.
 */
package app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.database.QuestionRepository;
import app.model.ExamQuestion;

import app.adapters.ExamAdapter;

import java.util.ArrayList;
import java.util.List;

public class ExamListFragment extends BaseAdFragment implements ExamAdapter.ExamClickListener
{
    private RecyclerView recyclerView;
    private ExamAdapter adapter;
    private Context context;
    private RelativeLayout headerLayout;
    /**
     * Null unless the fragment was created with arguments, as newInstance does.
     */
    private ArrayList exams;
    private TextView dateView, examView;

    public static ExamListFragment newInstance(ArrayList exams)
    {
        Bundle args = new Bundle();
        args.putParcelableArrayList("Exams", exams);
        ExamListFragment fragment = new ExamListFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Reads the first visible row. A row tagged HEADER means a real section header is on screen,
     * so the pinned one is hidden. Otherwise the pinned header shows the nearest preceding exam's
     * title, and its exam label opens that exam's questions.
     */
    private void updateHeader()
    {
        LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        View view = layoutManager.findViewByPosition(firstVisibleItem);

        if (view.getTag() != null && view.getTag().equals("HEADER"))
        {
            headerLayout.setVisibility(View.GONE);
        }
        else
        {
            headerLayout.setVisibility(View.VISIBLE);

            // Walks backwards so the nearest earlier ExamItem wins. For example, with ExamItems at
            // 0 and 3 and first visible row 7, it checks 7, 6, 5 and 4 and stops at 3. If none is
            // found, the header keeps its previous text and listener.
            for (int i = firstVisibleItem; i >= 0; i--)
            {
                Object item = adapter.getItems().get(i);

                if (item instanceof ExamAdapter.ExamItem)
                {
                    ExamAdapter.ExamItem examItem = (ExamAdapter.ExamItem)item;
                    dateView.setText(examItem.getTitle());
                    // The listener is replaced each time an ExamItem is found, so it targets the
                    // exam matched by the latest scroll.
                    examView.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View view)
                        {
                            // The repository is opened before the query and closed before the
                            // bundle is built and the activity started.
                            QuestionRepository repository = new QuestionRepository(getContext());
                            repository.open();
                            ArrayList examQuestions = repository.getQuestionsByExam(examItem.getExamId());
                            repository.close();
                            Bundle bundle = new Bundle();
                            bundle.putParcelableArrayList("questionList", examQuestions);
                            startChildActivity(QuestionFragment.class, bundle);
                        }
                    });
                    break;
                }
            }
        }
    }

    @Override
    public void onDateClick(int dateId)
    {
        // The date id goes through getQuestionsByExam, the same single-id query the pinned header
        // uses with an exam id.
        QuestionRepository repository = new QuestionRepository(getContext());
        repository.open();
        ArrayList dateQuestions = repository.getQuestionsByExam(dateId);
        repository.close();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("questionList", dateQuestions);
        startChildActivity(QuestionFragment.class, bundle);
    }

    /**
     * position indexes into items. The chosen entry's category id and number select the question set.
     */
    @Override
    public void onExamQuestionClick(List items, int position)
    {
        QuestionRepository repository = new QuestionRepository(getContext());
        repository.open();
        ExamQuestion exam = (ExamQuestion)items.get(position);
        // Selects by category id and date id together, unlike the other two handlers, which query
        // by one id.
        ArrayList examQuestions = repository.getQuestionsByDateAndCategory(exam.getCategoryId(), exam.getDateId());
        repository.close();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("questionList", examQuestions);
        startChildActivity(QuestionFragment.class, bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Without arguments, exams stays null and is still passed to the adapter in onViewCreated.
        if (getArguments() != null)
        {
            exams = getArguments().getParcelableArrayList("Exams");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        context = view.getContext();

        recyclerView = view.findViewById(R.id.list);
        headerLayout = view.findViewById(R.id.headerRL);
        headerLayout.setBackgroundColor(getResources().getColor(R.color.header_color));
        dateView = view.findViewById(R.id.tvDate);
        examView = view.findViewById(R.id.tvExam);
        adapter = new ExamAdapter(context, this);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // Items are set after the adapter is attached, so the list shows them on the first layout.
        adapter.setItems(exams);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                // Runs on every scroll delta, keeping the pinned header in step with the first
                // visible row.
                updateHeader();
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_exam;
    }
}
