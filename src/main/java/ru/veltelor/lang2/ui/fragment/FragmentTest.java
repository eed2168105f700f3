/*
 * Runs a fill-in-the-gap test for one lesson. It loads the lesson's sentences from the repository
 * and shows each one with a gap. The user types the missing word, and a label flies from the input
 * into the gap, coloured for a correct or wrong answer. Correct, wrong and skipped counts are kept
 * throughout, and a progress record is saved at the end. Control starts in onViewCreated, which
 * calls setupSentence(1). After that every step goes through rightClick, which either grades the
 * typed answer (handleAnswer → animateAnswer → finishAnswer) or advances to the next sentence,
 * gated by the shared isFinished and isBlock flags.
 */
package ru.veltelor.lang2.ui.fragment;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;

import org.apmem.tools.layouts.FlowLayout;

import ru.veltelor.lang2.R;
import ru.veltelor.lang2.datasource.repo.Repository;
import ru.veltelor.lang2.domain.LessonStatus;
import ru.veltelor.lang2.domain.RealmLesson;
import ru.veltelor.lang2.domain.RealmLevel;
import ru.veltelor.lang2.domain.RealmProgress;
import ru.veltelor.lang2.domain.RealmSentence;
import ru.veltelor.lang2.domain.RealmWord;
import ru.veltelor.lang2.ui.component.OnSwipeTouchListener;
import ru.veltelor.lang2.utils.AudioPlayer;
import ru.veltelor.lang2.utils.ComponentUtils;
import ru.veltelor.lang2.utils.TextUtils;

import timber.log.Timber;

public class FragmentTest extends BaseFragment {
    /**
     * One phrase is picked at random by getSuccessMessage for each correct answer.
     */
    private static final String[] successPhrases = new String[]{
            "Well done!",
            "Good job!",
            "That’s correct!",
            "On target!",
            "Good answer!"
    };
    /**
     * Matched by substring in containsPunctuation: a word right after the gap that contains any of
     * these is kept on one row with the gap.
     */
    private static final String[] PUNCTUATION_MARKS = new String[]{".", ",", "!", ".", ";", "?"};
    /**
     * In milliseconds; the translate animation and the width animator both use it, so they end
     * together.
     */
    private static final long ANIMATION_DURATION = 500;
    /**
     * Value read when the "id" argument is absent; it makes onViewCreated leave the screen.
     */
    private static final int UNKNOWN_LESSON = -1;

    @BindView(R.id.study_layout_content)
    View contentLayout;
    @BindView(R.id.linear_layout)
    FlowLayout headerLayout;
    @BindView(R.id.study_layout_header)
    View headerView;
    @BindView(R.id.current_number_text_view)
    TextView currentNumberTextView;
    @BindView(R.id.questions_number_text_view)
    TextView questionsNumberTextView;
    @BindView(R.id.test_edit_input)
    EditText textEdit;
    @BindView(R.id.test_well_done_layout)
    View testWellDoneLayout;
    @BindView(R.id.test_well_done_icon)
    ImageView messageIcon;
    @BindView(R.id.test_well_done)
    TextView subtitleMessage;
    @BindView(R.id.card_view_layout)
    View rootLayout;

    @BindView(R.id.test_layout)
    FrameLayout frameLayout;
    @BindView(R.id.test_flying_view)
    TextView flyingView;

    /**
     * Replaced in onViewCreated by the number of sentences that actually exist; also the divisor
     * for the final score.
     */
    int maxQuestions = 25;
    /**
     * 1-based index of the sentence on screen; onViewCreated sets it to 0 before the first
     * setupSentence(1).
     */
    int currentQuestion = 1;

    /**
     * Tallies copied into the RealmProgress built when the last sentence is passed.
     */
    private Integer correct = 0;
    private Integer skipped = 0;
    private Integer wrong = 0;
    /**
     * True while a sentence is being built or an answer animation runs; setupSentence returns
     * early and rightClick ignores taps while it is set.
     */
    private boolean isBlock = false;

    private Date startAt;

    /**
     * Screen locations filled by getLocationOnScreen: resultPos for the gap view, startPos for the
     * input.
     */
    private int[] resultPos = new int[2];
    private int[] startPos = new int[2];
    /**
     * Width and height pairs: resultScale is the measured gap view, startScale is the measured
     * input; they are the animation's end and start sizes.
     */
    private int[] resultScale = new int[2];
    private int[] startScale = new int[2];

    private Random random = new Random(System.currentTimeMillis());

    private Integer lessonId;
    private RealmLevel level;
    private RealmLesson lesson;
    /**
     * Lower-cased titles of the correct words; an answer is right only if its lower-cased, trimmed
     * form equals one entry exactly.
     */
    private ArrayList<String> correctAnswerVariantsInLowerCase = new ArrayList<>();
    private RealmSentence currentSentence;
    private TextView gapTextView;
    private OnSwipeTouchListener onSwipeTouchListener;
    /**
     * When true, the next tap moves to the next sentence; when false, the next tap grades the
     * typed answer.
     */
    private boolean isFinished = true;

    /**
     * Comma-separated "answer|questionNumber" entries, e.g. "goes|3,went|7"; mistakeIds holds the
     * matching sentence ids in the same order.
     */
    private String mistakes = "";
    private String mistakeIds = "";
    private boolean isSound = false;
    /**
     * True when the sentence starts with the gap, so the flying answer is shown capitalized.
     */
    private boolean isFirstWord = false;
    /**
     * Set only when the gap is glued to following punctuation; the animation then aims at this row
     * instead of the gap view.
     */
    private LinearLayout gapRow = null;

    private List<Integer> sentencesIds;

    @Inject
    Repository repository;
    @Inject
    AudioPlayer audioPlayer;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_test, container, false);
        // The binding is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        if (getArguments() != null) {
            // A bundle without "id" yields UNKNOWN_LESSON.
            lessonId = getArguments().getInt("id", UNKNOWN_LESSON);
        }
        if (lessonId == UNKNOWN_LESSON) {
            showMessage(R.string.undefined_lesson);
            // Calls the base popBack directly, skipping the leave confirmation dialog defined in
            // this class.
            super.popBack();
            return;
        }
        lesson = repository.findLessonById(lessonId);
        level = repository.findLevelById(lesson.getLevelId());

        title(level.getName() + ":" + lesson.getName());

        // A new list is made so removals don't touch the lesson's own list; ids with no stored
        // sentence are dropped so every index maps to a loadable sentence.
        sentencesIds = new ArrayList<>(lesson.getSentences());
        for (Iterator<Integer> iterator = sentencesIds.iterator(); iterator.hasNext(); ) {
            Integer next = iterator.next();
            if (!repository.existsSentenceById(next))
                iterator.remove();
        }

        currentQuestion = 0;
        startAt = new Date();
        isSound = repository.getSound();
        // For example, 12 ids with 2 missing give 10 questions, and the counter reads "/10".
        maxQuestions = sentencesIds.size();

        final String divider;
        // Tablets get a space after the slash, e.g. "/ 10" against "/10".
        if (getResources().getBoolean(R.bool.isTablet)) {
            divider = "/ ";
        } else {
            divider = "/";
        }

        questionsNumberTextView.setText(divider + String.valueOf(maxQuestions));
        currentNumberTextView.setText(String.valueOf(currentQuestion));
        TextViewCompat.setAutoSizeTextTypeWithDefaults(flyingView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);

        // The Done key hides the keyboard and then acts as the next button; returning true
        // consumes every editor action.
        textEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                hideKeyboard(v);
                rightClick();
            }
            return true;
        });

        textEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String original = s.toString();
                // Strips commas and pipes as they are typed; these characters are the separators
                // used when answers are joined into the mistakes string.
                String removedComma = original.replaceAll("[,|]", "");
                if(!removedComma.equals(s.toString())){
                    // Setting the text fires this callback again, but the second pass finds
                    // nothing to strip, so it doesn't loop; the cursor is moved back to the end.
                    textEdit.setText(removedComma);
                    textEdit.setSelection(removedComma.length());
                }
                Timber.e(String.format("[2]%s == %s", s, removedComma));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        setupSentence(1);

        // Posted so it runs after layout, when the input's measured size is known; that size
        // becomes the flying view's size and the animation's start size.
        textEdit.post(() -> {
            if (textEdit != null) {
                int w = textEdit.getMeasuredWidth();
                int h = textEdit.getMeasuredHeight();
                Timber.e("EditText(h,w): measured=(" + h + "," + w + "), width=(" + textEdit.getHeight() + "," + textEdit.getWidth() + ")");

                flyingView.setWidth(w);
                flyingView.setHeight(h);
                startScale[0] = w;
                startScale[1] = h;
            }
        });

        // A left swipe on the card does the same as the next button.
        onSwipeTouchListener = new OnSwipeTouchListener(view.getContext()) {
            @Override
            public void onSwipeLeft() {
                rightClick();
            }
        };

        rootLayout.setOnTouchListener(onSwipeTouchListener);
        Timber.d("Is Suggestion enabled: %s", textEdit.isSuggestionsEnabled());

        Timber.d("Is Suggestion enabled: %s", textEdit.isSuggestionsEnabled());
        // Input is plain text with the visible-password variation and no suggestions; onResume
        // applies the same combination again.
        textEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (textEdit != null)
            textEdit.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
    }

    @Override
    public void onResume() {
        super.onResume();
        sendTrack("Test");
        textEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
    }

    /**
     * Shows the sentence at 1-based position next, or builds the result and finishes once next is
     * beyond the list.
     */
    private void setupSentence(int next) {
        if (isBlock)
            return;

        // next is always at least 1, so this fires exactly when no sentences exist; otherwise the
        // screen locks until the sentence is built.
        if (sentencesIds.size() == 0 && next > sentencesIds.size()) {
            showMessage(R.string.empty_test);
            super.popBack();
            return;
        } else
            isBlock = true;

        // The counter never exceeds the total; e.g. next = 11 with 10 questions shows 10.
        final int no = Math.min(maxQuestions, next);
        currentNumberTextView.setText(String.valueOf(no));

        // End of test; isBlock stays true here, so further taps do nothing while the finish dialog
        // is shown.
        if (next > sentencesIds.size()) {
            final Date endAt = new Date();

            final Integer progressId = repository.getNextProgressId();

            RealmProgress progress = new RealmProgress();
            progress.setId(progressId);
            progress.setCorrectAnswers(correct);
            progress.setIncorrectAnswers(wrong);
            progress.setSkipped(skipped);
            progress.setLessonId(lessonId);
            // Truncated percentage: 7 correct of 10 gives 70, and 2 of 3 gives 66.
            progress.setScore((int) (100.0 * correct / maxQuestions));
            // Elapsed time since onViewCreated, in whole seconds.
            progress.setTime((int) ((endAt.getTime() - startAt.getTime()) / 1000));
            progress.setSentencesMistakesTitles(mistakes);
            progress.setSentencesMistakesIds(mistakeIds);
            progress.setSynced(false);

            finishStudy(progress);

        } else {
            hideMessageLayoutsVisibility();

            // Clears the previous sentence and empties the input before building the next one.
            headerLayout.removeAllViews();
            textEdit.setVisibility(View.VISIBLE);
            textEdit.setText("");

            // The list is 0-based while no is 1-based.
            Integer nextSentenceId = sentencesIds.get(no - 1);
            RealmSentence sentence = repository
                    .findSentenceById(nextSentenceId);

            currentSentence = sentence;
            currentQuestion = no;

            Timber.e("Current Sentence: [%d]%s", nextSentenceId, sentence);

            String[] parts = currentSentence.getTitle().split("\\{\\}");
            LayoutInflater mInflater = getLayoutInflater();

            gapTextView = (TextView) mInflater.inflate(R.layout.item_text_view, null);
            FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 10, 0);
            gapTextView.setLayoutParams(params);

            //set correct answers for word
            Collection<Integer> correctWordIds = currentSentence.getCorrect();
            // The longest correct word fills the gap, so the gap is wide enough for any correct
            // answer; e.g. "go" and "went" give "went", and ties keep the first.
            String placeholder = "";
            correctAnswerVariantsInLowerCase.clear();
            for (Integer i : correctWordIds) {
                RealmWord word = repository.findWordById(i);
                if (word.getTitle().length() > placeholder.length())
                    placeholder = word.getTitle();
                correctAnswerVariantsInLowerCase.add(word.getTitle().toLowerCase());
            }
            String translation = "";
            // Only the first option word is used, as a hint shown in parentheses; the loop breaks
            // after one pass.
            for (Integer i : currentSentence.getOptions()) {
                RealmWord word = repository.findWordById(i);
                translation = word != null ? word.getTitle() : "";
                break;
            }

            Timber.e("Correct Answers: " + correctAnswerVariantsInLowerCase);

            gapTextView.setText(placeholder);

            // Measured after layout; this size is where the flying answer ends up.
            gapTextView.post(() -> {
                gapTextView.getLocationOnScreen(resultPos);
                resultScale[0] = gapTextView.getMeasuredWidth();
                resultScale[1] = gapTextView.getMeasuredHeight();
                Timber.e("Result TextView (" + resultPos[0] + "," + resultPos[1] + ") w=" + resultScale[0] + ",h=" + resultScale[1]);
            });

            int h = ComponentUtils.dp2px(getResources(), R.dimen.revise_block_height);
            int textSize = ComponentUtils.dp2px(getResources(), R.dimen.revise_text_size);
            // Top padding is 40% of the gap between half the block height and half the text size;
            // e.g. h = 48 and textSize = 16 give |24 − 8| × 0.4 = 6.
            int textTopPadding = (int) (Math.abs(h / 2 - textSize / 2) * 0.4f);

            Timber.e("hlw = %f", headerLayout.getWeightDefault());
            isFirstWord = parts[0].isEmpty();

            ComponentUtils.buildCommonText(parts[0], mInflater, headerLayout, true, textTopPadding);

            gapRow = null;

            if (parts.length > 1) {
                // A leading space leaves sp[0] empty, so the gap is then placed alone; text
                // starting with punctuation, e.g. ", please." → [",", "please."], keeps "," beside
                // the gap.
                String[] sp = parts[1].split("\\s+");
                if (containsPunctuation(sp[0])) {
                    // Wrapping the gap and its punctuation in one horizontal row stops the flow
                    // layout from breaking a line between them.
                    gapRow = new LinearLayout(getContext());
                    gapRow.setOrientation(LinearLayout.HORIZONTAL);
                    gapRow.addView(gapTextView);

                    TextView postAndAfter = ComponentUtils.createItem(sp[0] + " ",
                            mInflater,
                            false,
                            textTopPadding,
                            false,
                            false);
                    gapRow.addView(postAndAfter);
                    headerLayout.addView(gapRow);
                    if (sp.length > 1) {
                        String rest = "";

                        // The remaining words are rejoined with single spaces, so runs of
                        // whitespace collapse.
                        for (int i = 1; i < sp.length; ++i) {
                            rest += sp[i] + " ";
                        }

                        ComponentUtils.buildCommonText(rest, mInflater, headerLayout, false, textTopPadding);
                    }
                } else {
                    headerLayout.addView(gapTextView);
                    ComponentUtils.buildCommonText(parts[1], mInflater, headerLayout, false, textTopPadding);
                }
            } else {
                headerLayout.addView(gapTextView);
            }

            if (translation != null && !translation.isEmpty()){
                // The hint goes through TextUtils.htmlItalicReplace with "AmE" before it is
                // wrapped in parentheses.
                final String htmlReplaced = TextUtils.htmlItalicReplace(translation, "AmE");
                headerLayout.addView(ComponentUtils.createItem("(" + htmlReplaced + ")",
                        mInflater,
                        false,
                        textTopPadding,
                        false,
                        true));
            }

            // Puts the flying view back over the input at its start size, ready for the next
            // animation.
            textEdit.getLocationOnScreen(startPos);
            flyingView.setX(startPos[0]);
            flyingView.setY(startPos[1]);
            flyingView.setWidth(startScale[0]);
            flyingView.setHeight(startScale[1]);

            // Unlocks input; with isFinished false, the next tap grades the answer.
            isBlock = false;
            isFinished = false;
        }
    }

    /**
     * Substring test, so "end." and "," both count.
     */
    private boolean containsPunctuation(String word) {
        for (String c : PUNCTUATION_MARKS) {
            if (word.contains(c)) {
                return true;
            }
        }

        return false;
    }

    private void finishStudy(RealmProgress progress) {
        // The dialog can't be dismissed; only Continue saves, and it saves progress and the lesson
        // before navigating away.
        new MaterialDialog.Builder(getContext())
                .content("You have finished " + level.getName() + ": " + lesson.getName())
                .cancelable(false)
                .neutralText(R.string.continue_text)
                .onNeutral((dialog, which) -> {
                    repository.save(progress);

                    // The lesson is marked REDO and flagged for sync.
                    lesson.setStatus(LessonStatus.REDO.getSerializeName());
                    lesson.setShouldSync(true);

                    repository.save(lesson);

                    dialog.dismiss();
                    // Leaves through the base popBack, skipping this class's confirmation, then
                    // opens the level's progress list with showId pointing at the new record.
                    FragmentTest.super.popBack();

                    Bundle args = new Bundle();
                    args.putInt("id", lesson.getLevelId());
                    args.putInt("showId", progress.getId());

                    addFragment(FragmentProgressList.class, args);
                })
                .show();
    }

    private void handleAnswer(String answer) {
        Timber.e("Handle Answer: " + answer);

        hideKeyboard(textEdit);

        // The empty check runs before trimming, so a blank answer of spaces is graded (as "")
        // rather than skipped.
        if (answer == null || answer.isEmpty()) {
            // A skip advances straight to the next sentence, with no animation or message.
            skipped += 1;
            isFinished = true;
            setupSentence(currentQuestion + 1);
        } else {
            // Locks input until finishAnswer runs at the end of the animation.
            isBlock = true;
            isFinished = false;

            // For example, " Went " becomes "went" before matching.
            answer = answer.toLowerCase().trim();

            final boolean isCorrect = correctAnswerVariantsInLowerCase.contains(answer);
            if (isCorrect) {
                Timber.d("Correct");
                correct += 1;

                if (isSound)
                    audioPlayer.play(R.raw.ok);

                animateAnswer(answer,
                        true,
                        R.drawable.bg_green_gradient,
                        R.drawable.bg_button_filled_green,
                        getSuccessMessage(answer));
            } else {
                Timber.d("Wrong");
                wrong += 1;

                if (!mistakes.isEmpty()) {
                    mistakes += ",";
                }

                mistakes += answer + "|" + String.valueOf(currentQuestion);

                // currentQuestion is 1-based, hence the − 1.
                Integer sentenceId = sentencesIds.get(currentQuestion - 1);

                if (!mistakeIds.isEmpty())
                    mistakeIds += ",";
                mistakeIds += sentenceId;

                if (isSound)
                    audioPlayer.play(R.raw.wrong);

                animateAnswer(answer,
                        false,
                        R.drawable.bg_red_gradient,
                        R.drawable.bg_button_filled,
                        getWrongMessage(answer));
            }
        }
    }

    /**
     * Moves the flying label from the input to the gap over ANIMATION_DURATION while its width
     * grows or shrinks to the gap's width, then fixes the final geometry and shows the result
     * message.
     */
    private void animateAnswer(String answer, boolean isCorrect, int primaryColor, int secondaryColor, String message) {
        Timber.d("Prepare animation correct(%s) for answer %s", isCorrect, answer);

        flyingView.setBackgroundResource(secondaryColor);
        flyingView.setText(isFirstWord ? TextUtils.capitalizeFirst(answer) : answer);

        flyingView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        AnimationSet set = new AnimationSet(true);

        int startWidth = startScale[0];
        int startHeight = startScale[1];

        int resultWidth = resultScale[0];
        int resultHeight = resultScale[1];

        // Positions are parent offsets plus child offsets, e.g. content at y = 300 and input at y
        // = 20 give fromY = 320.
        int fromX = (int) (contentLayout.getX() + textEdit.getX());
        int fromY = (int) (contentLayout.getY() + textEdit.getY());

        float resultX = gapTextView.getX();
        float resultY = gapTextView.getY();

        // When the gap sits in a row with punctuation, the row's position is the target.
        if (gapRow != null) {
            resultX = gapRow.getX();
            resultY = gapRow.getY();
        }

        int toX = (int) (resultX + headerLayout.getX());
        int toY = (int) (resultY + headerLayout.getY());

        // These ratios are computed for logging only; the size change comes from the width
        // animator and the values set at the end.
        float scaleX = resultWidth * 1.0f / startWidth;
        float scaleY = resultHeight * 1.0f / startHeight;

        int deltaX = toX - fromX;
        int deltaY = toY - fromY;

        Timber.e(String.format("(%d,%d) -> (%d,%d); from w: %d -> %d and h: %d -> %d; scale: (%.2f,%.2f); delta: (%d,%d)",
                fromX, fromY, toX, toY, startWidth, resultWidth, startHeight, resultHeight,
                scaleX, scaleY, deltaX, deltaY));


        ValueAnimator valueAnimator = ValueAnimator.ofInt(startWidth, resultWidth);
        valueAnimator.setDuration(ANIMATION_DURATION);
        valueAnimator.addUpdateListener(animation -> flyingView.setWidth((Integer) animation.getAnimatedValue()));

        // Deltas are relative to the view's own position, which onAnimationStart moves to (fromX,
        // fromY); e.g. fromY = 320 and toY = 50 give deltaY = −270.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, deltaX, 0, deltaY);

        set.setDuration(ANIMATION_DURATION);
        set.addAnimation(translateAnimation);

        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                Timber.d("Animation start");
                flyingView.setX(fromX);
                flyingView.setY(fromY);

                flyingView.setVisibility(View.VISIBLE);
                textEdit.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Timber.d("Animation end");
                // The translation is not kept after the animation, so the final size and position
                // are set directly; height jumps to the gap's height here.
                flyingView.setWidth(resultWidth);
                flyingView.setHeight(resultHeight);
                flyingView.setX(toX);
                flyingView.setY(toY);

                finishAnswer(isCorrect, primaryColor, message);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Posted so the animation starts after any pending layout.
        flyingView.post(() -> {
            Timber.d("Starting animation");
            flyingView.setVisibility(View.VISIBLE);
            flyingView.startAnimation(set);
            valueAnimator.start();
        });
    }

    private void finishAnswer(boolean isCorrect, int primaryColor, String message) {
        if (isCorrect)
            messageIcon.setImageDrawable(VectorDrawableCompat.create(getResources(), R.drawable.ic_confirm, null));
        else
            messageIcon.setImageDrawable(VectorDrawableCompat.create(getResources(), R.drawable.ic_close_circular_button_symbol, null));

        // Unlocks input and makes the next tap advance to the following sentence.
        isFinished = true;
        isBlock = false;

        subtitleMessage.setText(message);
        testWellDoneLayout.setBackgroundResource(primaryColor);
        testWellDoneLayout.setVisibility(View.VISIBLE);
    }

    private void hideMessageLayoutsVisibility() {
        testWellDoneLayout.setVisibility(View.GONE);
        flyingView.setVisibility(View.GONE);
    }

    private String getWrongMessage(String answer) {
        // Lists every accepted answer; tablets put them on a new line.
        return "Correct answer: " + (getResources().getBoolean(R.bool.isTablet) ? "\n" : "") + android.text.TextUtils.join(", ", correctAnswerVariantsInLowerCase).toLowerCase();
    }

    private String getSuccessMessage(String answer) {
        // The answer argument is not used.
        return successPhrases[random.nextInt(successPhrases.length)];
    }

    @Override
    void onLeftItemClick(View view) {
        // Goes through this class's popBack, so the leave confirmation is shown.
        popBack();
    }

    @Override
    void onRightItemClick(View view) {

    }

    @Override
    public void popBack() {
        // Continue only closes the dialog; Leave now exits through the base popBack.
        new MaterialDialog.Builder(getContext())
                .content(R.string.sure_leave_test)
                .positiveText(R.string.continue_text)
                .neutralText(R.string.leave_now)
                .onNeutral((dialog, which) -> {
                    dialog.dismiss();
                    FragmentTest.super.popBack();
                })
                .show();
    }

    @Override
    public void updateUI() {
        title("");
        setupLeftIcon(true, R.drawable.ic_left_arrow);
        setupRightIcon(false, R.drawable.ic_help);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.test_next)
    public void rightClick() {
        Timber.e("CLICK NEXT");

        // Reached from the next button, the Done key and a left swipe.
        if (isFinished) {
            setupSentence(currentQuestion + 1);
        } else if (!isBlock) {
            handleAnswer(textEdit.getText().toString());
        } else {
            Timber.d("Blocked UI");
        }
    }

    private void hideKeyboard(View view) {
        if (view != null) {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hides the soft keyboard for the given view's window when the manager is available.
            if (inputMethodManager != null)
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
