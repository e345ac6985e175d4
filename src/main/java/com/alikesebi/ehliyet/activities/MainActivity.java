/*
 * Reads the categories and date summaries once in onCreate and closes the repository. It then
 * wires four buttons, each of which replaces the container with a new fragment built from that
 * data. The start screen is shown only on first creation; after recreation the fragment manager
 * restores whichever screen was showing.
 */
package com.alikesebi.ehliyet.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.R;
import app.database.QuestionRepository;
import app.fragments.ExamListFragment;
import app.fragments.QuestionCategoryFragment;
import app.fragments.SettingsFragment;
import app.fragments.StartFragment;
import app.model.Category;
import app.model.ExamQuestion;

import java.util.ArrayList;

/**
 * The launcher: prepares the question database, then shows one of the four main screens, chosen
 * from a row of buttons.
 */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Order matters: prepare, then open, then the two reads, then close. The lists are
        // ArrayLists that the click lambdas capture, and they are used after close. The reads run
        // on the main thread before any screen is shown.
        QuestionRepository repository = new QuestionRepository(this).prepare().open();
        ArrayList<Category> categories = repository.getCategories();
        ArrayList<ExamQuestion> summaries = repository.getDateSummaries();
        repository.close();

        findViewById(R.id.btnRandom).setOnClickListener(v -> show(new StartFragment()));
        findViewById(R.id.btnContent).setOnClickListener(v -> show(QuestionCategoryFragment.newInstance(categories)));
        findViewById(R.id.btnExams).setOnClickListener(v -> show(ExamListFragment.newInstance(summaries)));
        findViewById(R.id.btnSettings).setOnClickListener(v -> show(new SettingsFragment()));
        if (savedInstanceState == null) {
            show(new StartFragment());
        }
    }

    private void show(Fragment fragment) {
        // replace drops the current screen, so each click builds a fresh fragment and does not
        // reuse the old one.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
