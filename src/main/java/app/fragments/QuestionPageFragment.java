/*
 * Shows one question: an optional image or video, its HTML text, a list of answer rows and, unless
 * purchased, a banner ad. onCreate parses the arguments into the correct index and the answer
 * texts, and onViewCreated builds the views from them. A tap marks the selection locally and posts
 * an AnswerEvent. The result comes back later as a PositionEvent, and getMessage then paints the
 * right and wrong rows from the state stored in the Question. The fragment listens on the EventBus
 * only between onResume and onPause, so events posted while it is paused never reach it.
 */
package app.fragments;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.adapters.AnswerAdapter;
import app.events.AnswerEvent;
import app.events.PositionEvent;
import app.model.Question;

import com.alikesebi.ehliyet.util.DefaultApplication;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class QuestionPageFragment extends BaseAdFragment implements AnswerAdapter.AnswerListener {

    private VideoView videoView;
    private ImageView imageView;
    private TextView textView;
    private AdView adView;
    private RecyclerView answerList;
    private Question question;
    /**
     * The answer texts without the leading correct-index field; AnswerAdapter uses this same list
     * as its rows.
     */
    private List answers;
    private AnswerAdapter adapter;
    /**
     * Set in onViewCreated, and loadImageFromAssets uses it, so images can load only once the view
     * exists.
     */
    private Context context;
    private int position;
    /**
     * Stays -1 when the fragment has no arguments.
     */
    private int correctIndex = -1;

    /**
     * Arguments are read back in onCreate under these same two keys, so a rename must change both
     * places.
     */
    public static QuestionPageFragment newInstance(Question question, int position) {
        Bundle args = new Bundle();
        args.putParcelable("QuestionKey", question);
        args.putInt("QuestionPosition", position);
        QuestionPageFragment fragment = new QuestionPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Ignored once the question is answered. The second argument is -1 here, and correctIndex
     * travels only in the event.
     */
    @Override
    public void onAnswerSelected(int index) {
        if (!question.isAnswered()) {
            // Passing -1 shows only the plain selection mark, so the right answer is not shown at
            // tap time.
            adapter.showAnswer(index, -1);
            AnswerEvent event = new AnswerEvent(index, correctIndex);
            // Goes to every subscriber registered with the default EventBus at the moment of
            // posting.
            EventBus.getDefault().post(event);
        }
    }

    /**
     * Acts only when the question is answered and the event's position matches this fragment's
     * position.
     */
    @Subscribe
    public void getMessage(PositionEvent event) {
        // Example: a question at position 3, answered with selected 1 and correct 2, reacts to
        // PositionEvent(3) with showAnswer(1, 2) and ignores PositionEvent(4).
        if (question.isAnswered() && event.getPosition() == position) {
            // In effect both branches pass (selected, correct), because in this one the two values
            // are equal.
            if (question.getCorrectAnswer() == question.getSelectedAnswer()) {
                adapter.showAnswer(question.getSelectedAnswer(), question.getSelectedAnswer());
            } else {
                adapter.showAnswer(question.getSelectedAnswer(), question.getCorrectAnswer());
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // newInstance always sets arguments. Without them, question stays null and onViewCreated
        // throws on its first use of it.
        if (getArguments() != null) {
            this.question = getArguments().getParcelable("QuestionKey");
            // Example: "2|A|B|C" gives correctIndex 2 and answers [A, B, C]. Trailing empty fields
            // are dropped by split, so "1|A|" gives only [A].
            this.answers = new ArrayList();
            // Format: "<correct index>|<answer 1>|<answer 2>|..."
            String[] answers = question.getAnswers().split("\\|");
            // Throws NumberFormatException if the first field is not an integer.
            this.correctIndex = Integer.parseInt(answers[0]);
            // addAll copies the elements of the sublist view into the ArrayList. A string holding
            // only the index, such as "2", leaves the answer list empty.
            this.answers.addAll(Arrays.asList(answers).subList(1, answers.length));
            this.position = getArguments().getInt("QuestionPosition");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            // The ad view exists only when ads were loaded; it stays null for purchased users.
            adView.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with register in onResume. EventBus throws when a subscriber registers twice, so
        // the two calls must stay in matching lifecycle callbacks.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = view.getContext();
        imageView = view.findViewById(R.id.imgQuestion);
        videoView = view.findViewById(R.id.videoQuestion);
        textView = view.findViewById(R.id.tvQuestion);

        // With an empty media path, both media views are hidden and only the text and answers
        // show.
        if (question.getMediaPath().length() == 0) {
            imageView.setVisibility(View.GONE);
            videoView.setVisibility(View.GONE);
        } else {
            // The suffix check is case-sensitive and needs no dot. Any other non-empty path is
            // treated as an image asset.
            if (question.getMediaPath().endsWith("mp4")) {
                videoView.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
                videoView.setVideoPath(question.getMediaPath());
                // This path goes straight to setVideoPath, not through the assets as the image
                // branch does.
                videoView.start();
            } else {
                videoView.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                // If the asset cannot be opened or decoded the drawable is null, which leaves the
                // image view visible but empty.
                imageView.setImageDrawable(loadImageFromAssets(question.getMediaPath()));
            }
        }

        // The question text is parsed as HTML, so its tags show as formatting and not as text.
        textView.setText(Html.fromHtml(question.getText()));
        answerList = view.findViewById(R.id.rlwAnswer);
        answerList.setLayoutManager(new LinearLayoutManager(context));
        answerList.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // The adapter works on the same answers list that onCreate filled, so onCreate must have
        // run first.
        adapter = new AnswerAdapter(context, answers, this);
        answerList.setAdapter(adapter);
        // adView is looked up and loaded only when ads are enabled, and stays null otherwise.
        if (!DefaultApplication.isPurchased()) {
            adView = view.findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_question;
    }

    /**
     * Returns null on any open or decode failure. The stream is closed in finally, after decoding,
     * and close errors are ignored.
     */
    public Drawable loadImageFromAssets(String fileName) {
        InputStream ims = null;
        try {
            ims = context.getAssets().open(fileName);
            // createFromStream decodes the whole image before it returns, so the close in finally
            // only runs after the data has been used.
            return Drawable.createFromStream(ims, null);
        } catch (Exception ex) {
            return null;
        } finally {
            if (ims != null) {
                try {
                    ims.close();
                } catch (Exception e) {
                }
            }
        }
    }
}
