/*
 * Groups ExamQuestion summaries by date id into a row list in which a date header comes before the
 * categories of that date. Header rows report their date id to onDateClick. Category rows hand the
 * whole mixed items list and the row position to onExamQuestionClick, so the receiver has to skip
 * or cast header entries itself. The layouts are the reverse of CategoryAdapter: headers here are
 * plain text, and category rows carry an icon. Grouping needs the input ordered so that each
 * date's summaries sit next to each other.
 */
package app.adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.ads.DialogUtils;
import app.model.ExamQuestion;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the exam dates, each as a header row followed by one row per category with its question
 * count.
 */
public class ExamAdapter extends RecyclerView.Adapter<RowHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_EXAM = 1;

    public interface ExamClickListener {
        void onDateClick(int dateId);

        void onExamQuestionClick(List items, int position);
    }

    /**
     * A date header row; examId holds the summary's date id, which is what onDateClick receives.
     */
    public static class ExamItem {
        private final String title;
        private final int examId;

        ExamItem(String title, int examId) {
            this.title = title;
            this.examId = examId;
        }

        public String getTitle() {
            return title;
        }

        public int getExamId() {
            return examId;
        }
    }

    private final Context context;
    private final ExamClickListener listener;
    private final List items = new ArrayList();

    public ExamAdapter(Context context, ExamClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** The summaries come from QuestionRepository.getDateSummaries(). */
    public void setItems(List summaries) {
        items.clear();
        ExamQuestion previous = null;
        for (Object obj : summaries) {
            ExamQuestion exam = (ExamQuestion) obj;
            // Example: date ids 5, 5, 7 give [header, exam, exam, header, exam]. An empty list
            // leaves no rows.
            if (previous == null || previous.getDateId() != exam.getDateId()) {
                // Joins day, month and year with single spaces, taken from the first summary of
                // the run.
                String title = exam.getDate() + " " + exam.getMonth() + " " + exam.getYear();
                items.add(new ExamItem(title, exam.getDateId()));
            }
            items.add(exam);
            previous = exam;
        }
        notifyDataSetChanged();
    }

    public List getItems() {
        return items;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) instanceof ExamItem ? TYPE_HEADER : TYPE_EXAM;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            RowHolder holder = new RowHolder(parent, R.layout.row_text).asHeader();
            holder.itemView.setOnClickListener(v ->
                    listener.onDateClick(((ExamItem) items.get(holder.getAdapterPosition())).getExamId()));
            return holder;
        }
        RowHolder holder = new RowHolder(parent, R.layout.row_icon_text);
        // The position counts header rows too, so it indexes items and not the list given to
        // setItems. For example, the first summary is at position 1.
        holder.itemView.setOnClickListener(v -> listener.onExamQuestionClick(items, holder.getAdapterPosition()));
        return holder;
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        Object item = items.get(position);
        if (item instanceof ExamItem) {
            holder.text.setText(((ExamItem) item).getTitle());
        } else {
            ExamQuestion exam = (ExamQuestion) item;
            holder.text.setText(exam.getTitle() + " - " + exam.getQuestionCount() + " soru");
            holder.icon.setImageResource(DialogUtils.getDrawableId(context, exam.getIcon()));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
