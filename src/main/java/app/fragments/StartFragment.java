/*
 * Shows the start screen from R.layout.fragment_random. Each press of the start button loads a
 * random list of questions from QuestionRepository and opens QuestionFragment with it, so every
 * press can produce a new list.
 */
package app.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import app.R;
import app.database.QuestionRepository;
import app.model.Question;

import java.util.ArrayList;

public class StartFragment extends BaseAdFragment {


    private Button startButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        startButton = view.findViewById(R.id.btnStart);

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuestionRepository repository = new QuestionRepository(getContext());
                // The repository is opened before the query and closed right after it, so
                // getRandomQuestions must run between open and close. The list has already been
                // read into memory by the time close runs.
                repository.open();
                final ArrayList<Question> list = repository.getRandomQuestions();
                repository.close();
                final Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("questionList", list);
                startChildActivity(QuestionFragment.class, bundle);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_random;
    }
}
