/*
 * Runs a quiz over a question list. A ViewPager shows one QuestionPageFragment per question, each
 * page reports the chosen answer through an EventBus AnswerEvent, and one button checks the answer
 * and then moves to the next page. The fields answered, correctAnswer and selectedAnswer carry the
 * current page's state between the event handler, the page listener and the button. Results are
 * written back into the Question objects, so a revisited page shows its outcome. Once the correct
 * and wrong counts add up to the list size, the button shows a result dialog, preceded by an
 * interstitial ad if one has loaded.
 */
package app.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.R;
import app.ads.DialogUtils;
import app.model.Question;

import com.alikesebi.ehliyet.activities.ChildActivity;
import com.alikesebi.ehliyet.util.DefaultApplication;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.events.AnswerEvent;
import app.events.PositionEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

public class QuestionFragment extends BaseAdFragment
{
    private ArrayList questions;
    private ViewPager viewPager;
    private Button nextButton;
    private TextView correctCountView, wrongCountView, dateView;
    private Context context;
    private QuestionPagerAdapter pagerAdapter;
    /**
     * Set when an AnswerEvent arrives for the current page or the page's question is already
     * answered, and reset on every page change. The next button ignores presses while this is false.
     */
    private boolean answered;
    /**
     * Holds the answer from the latest AnswerEvent, or the answer restored from an already
     * answered question.
     */
    private int correctAnswer;
    private int selectedAnswer;
    /**
     * Count only answers scored by the button. Each question is scored at most once because it is
     * marked answered.
     */
    int correctCount, wrongCount;
    /**
     * Set asynchronously by the load callback. It stays null until a load succeeds, after a
     * failure, or when no load was started.
     */
    InterstitialAd interstitialAd;

    ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {
        }

        @Override
        public void onPageScrollStateChanged(int i) {
        }

        @Override
        public void onPageSelected(int i)
        {
            // The header is 1-based, so page 0 of 20 reads 1/20. A null date part is replaced by
            // an empty string in the line below.
            Question question = (Question)questions.get(i);
            ((ChildActivity)getActivity()).setNavigationHeader(String.format("%d/%d", i + 1, questions.size()));

            // A null day, month or year becomes an empty string so the word "null" never appears.
            dateView.setText(String.format("%s - %s %s %s",
                    question.getTitle(),
                    question.getDate() != null ? question.getDate() : "",
                    question.getMonth() != null ? question.getMonth() : "",
                    question.getYear() != null ? question.getYear() : ""));
            // Cleared before the check so that an unanswered page never inherits the previous
            // page's answered state.
            answered = false;

            // A question scored earlier gets its stored answers and the colored result button at
            // once, so the next press advances.
            if (question.isAnswered())
            {
                correctAnswer = question.getCorrectAnswer();
                selectedAnswer = question.getSelectedAnswer();
                answered = true;
                updateNextButton();
            }
            else
            {
                // Unanswered pages reset the button to its pre-check text and default background.
                nextButton.setText("Cevabı Kontrol Et");
                nextButton.setBackground(getResources().getDrawable(R.drawable.button_background));
            }
        }
    };

    private void notifyPageSelected()
    {
        // Calls the listener directly for the current page, because adding a listener does not
        // report the page that is already shown.
        pageListener.onPageSelected(viewPager.getCurrentItem());
    }

    private void updateNextButton()
    {
        nextButton.setText("Sonraki Soru");

        // Colors the button by whether the stored choice matches the correct answer.
        if (selectedAnswer == correctAnswer)
            nextButton.setBackground(getResources().getDrawable(R.drawable.true_button_background));
        else
            nextButton.setBackground(getResources().getDrawable(R.drawable.false_button_background));

        // Broadcasts the current page index as a PositionEvent to any subscribers.
        EventBus.getDefault().post(new PositionEvent(viewPager.getCurrentItem()));
    }

    /**
     * Called by EventBus for each posted AnswerEvent while this fragment is registered. It only
     * records the choice, and scoring waits for the button press.
     */
    @Subscribe
    public void getMessage(AnswerEvent dataEvent)
    {
        answered = true;
        correctAnswer = dataEvent.getCorrectAnswer();
        selectedAnswer = dataEvent.getSelectedAnswer();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        if (getArguments() != null)
        {
            // The interstitial is requested only when arguments exist and the app is not
            // purchased.
            if (!DefaultApplication.isPurchased())
            {
                AdRequest adRequest = new AdRequest.Builder().build();

                InterstitialAd.load(getContext(), getString(R.string.admob_full_screen), adRequest, new InterstitialAdLoadCallback()
                {
                    @Override
                    public void onAdLoaded(InterstitialAd i)
                    {
                        interstitialAd = i;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError)
                    {
                        interstitialAd = null;
                    }
                });
            }

            // Reads the questionList key that ExamListFragment uses when it launches this
            // fragment.
            questions = getArguments().getParcelableArrayList("questionList");
            // The child fragment manager makes the page fragments children of this fragment.
            pagerAdapter = new QuestionPagerAdapter(getChildFragmentManager(), questions);
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        context = view.getContext();

        viewPager = view.findViewById(R.id.vpQuestion);
        viewPager.setAdapter(pagerAdapter);
        nextButton = view.findViewById(R.id.btnNextQuestion);
        viewPager.addOnPageChangeListener(pageListener);

        nextButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The finish check runs first, so once every question is scored each press shows
                // the dialog. For example, with 10 questions, the press that scores the tenth
                // brings the total to 10, and the next press opens the dialog.
                if (wrongCount + correctCount == questions.size())
                {
                    // The dialog is built whether or not an ad was loaded.
                    if (interstitialAd != null)
                        interstitialAd.show(getActivity());

                    DialogUtils.createDialog(getContext(), "Uyarı",
                            "Testiniz Bitmişir. \nDoğru Sayınız: " + correctCount +
                                    " \nYanlış Sayınız: " + wrongCount,
                            "Testen Çık",
                            "Cevapları Kontrol Et",
                            new DialogInterface.OnClickListener()
                            {
                                public void onClick(DialogInterface dialog, int id)
                                {
                                    dialog.dismiss();
                                    // Leaving ends the hosting activity. The other button only
                                    // dismisses the dialog, so earlier pages can be reviewed.
                                    getActivity().finish();
                                }
                            },
                            new DialogInterface.OnClickListener()
                            {
                                public void onClick(DialogInterface dialog, int id)
                                {
                                    dialog.dismiss();
                                }
                            }
                    ).show();
                    return;
                }

                // Presses before any answer has been recorded for this page do nothing.
                if (answered)
                {
                    Question question = (Question)questions.get(viewPager.getCurrentItem());

                    // A second press on a scored page moves to the next page.
                    if (question.isAnswered())
                        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                    else
                    {
                        // The first press stores the answer in the Question, scores it and colors
                        // the button.
                        question.setAnswered(true);
                        question.setCorrectAnswer(correctAnswer);
                        question.setSelectedAnswer(selectedAnswer);

                        if (correctAnswer == selectedAnswer)
                            correctCount++;
                        else
                            wrongCount++;

                        correctCountView.setText(String.valueOf(correctCount));
                        wrongCountView.setText(String.valueOf(wrongCount));
                        updateNextButton();
                    }
                }
            }
        });

        // These are assigned after the click listener is set but before any click can reach it.
        correctCountView = view.findViewById(R.id.tvCorrectCount);
        wrongCountView = view.findViewById(R.id.tvWrongCount);
        dateView = view.findViewById(R.id.tvQuestionDate);

        // Posting defers the first page setup until the pager has been laid out with its adapter.
        viewPager.post(() -> notifyPageSelected());
        // Registration starts AnswerEvent delivery. onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_question_base;
    }

    /**
     * Builds a QuestionPageFragment for each question with its index. It holds the same list
     * reference that onCreate stored in the outer field.
     */
    class QuestionPagerAdapter extends FragmentStatePagerAdapter
    {
        private ArrayList questions;

        public QuestionPagerAdapter(FragmentManager fm, ArrayList questions)
        {
            super(fm);
            this.questions = questions;
        }

        @Override
        public int getCount()
        {
            return questions.size();
        }

        @Override
        public Fragment getItem(int i)
        {
            return QuestionPageFragment.newInstance((Question)questions.get(i), i);
        }
    }
}
