/*
 * Shows the answer texts of one question as tappable rows and reports a tap to an AnswerListener
 * by row index. showAnswer stores the selected and correct indexes, and onBindViewHolder reads
 * them to pick each row's background, then every row is redrawn.
 */
package app.adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.R;

import java.util.List;

/**
 * Lists a question's answers; an answer's index is its row position, counted from 0.
 */
public class AnswerAdapter extends RecyclerView.Adapter<RowHolder> {
    public interface AnswerListener {
        void onAnswerSelected(int index);
    }

    /**
     * Held as given, not copied. Each element is cast to String in onBindViewHolder, so a
     * non-String element fails only when its row is bound.
     */
    private final List answers;
    private final AnswerListener listener;
    /**
     * -1 means none: no row has position -1, so no row is marked until showAnswer is called.
     */
    private int selected = -1;
    private int correct = -1;

    public AnswerAdapter(Context context, List answers, AnswerListener listener) {
        this.answers = answers;
        this.listener = listener;
    }

    /**
     * With correct -1 only the selected answer is marked. Otherwise the correct answer is marked as
     * right and a different selected one as wrong.
     */
    public void showAnswer(int selected, int correct) {
        this.selected = selected;
        this.correct = correct;
        notifyDataSetChanged();
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RowHolder holder = new RowHolder(parent, R.layout.row_text);
        holder.itemView.setOnClickListener(v -> listener.onAnswerSelected(holder.getAdapterPosition()));
        return holder;
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        holder.text.setText((String) answers.get(position));
        // Example: showAnswer(1, 2) paints row 2 with the true background and row 1 with the false
        // one. showAnswer(1, -1) paints only row 1, with the plain button background. When
        // selected equals correct, this first branch wins and the row shows as right.
        if (correct >= 0 && position == correct) {
            holder.itemView.setBackgroundResource(R.drawable.true_button_background);
        } else if (position == selected) {
            holder.itemView.setBackgroundResource(correct >= 0
                    ? R.drawable.false_button_background : R.drawable.button_background);
        } else {
            // Clears any background that a recycled holder kept from an earlier position.
            holder.itemView.setBackground(null);
        }
    }

    @Override
    public int getItemCount() {
        return answers.size();
    }
}
