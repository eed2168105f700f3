/*
 * Shows a lesson's words as a row of cards that the user steps through with buttons or swipes, and
 * marks the lesson for redo on reaching the end. onViewCreated reads the lesson id from the
 * arguments and loads the lesson, its level and each word from the repository. It then prebuilds
 * card bodies with TextUtils.makeBody and shows the first card. Arrow clicks and swipes all move
 * through nextCard with position plus or minus one. Going past the last card sets blockNext and
 * opens a dialog; its button saves the lesson's new status and leaves the fragment.
 */
package ru.veltelor.lang2.ui.fragment;

import android.os.Bundle;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.collection.SparseArrayCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.veltelor.lang2.R;
import ru.veltelor.lang2.datasource.repo.Repository;
import ru.veltelor.lang2.domain.LessonStatus;
import ru.veltelor.lang2.domain.RealmLesson;
import ru.veltelor.lang2.domain.RealmLevel;
import ru.veltelor.lang2.domain.RealmWord;
import ru.veltelor.lang2.ui.component.OnSwipeTouchListener;
import ru.veltelor.lang2.utils.LanguageManager;
import ru.veltelor.lang2.utils.TextUtils;

import timber.log.Timber;

public class FragmentStudy extends BaseFragment {
    /**
     * Sentinel for an absent id argument. If lessonId still equals it after reading the arguments,
     * onViewCreated shows a message and leaves the screen.
     */
    private static final int UNKNOWN_LESSON = -1;

    @Inject
    Repository repo;
    @BindView(R.id.study_body)
    ViewGroup mBody;
    @BindView(R.id.study_button_left)
    View mButtonLeft;
    @BindView(R.id.study_button_right)
    View mButtonRight;
    @BindView(R.id.study_title)
    TextView mTitle;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;


    /**
     * Status fields
     */
    int progress = 0;
    /**
     * Initial value only. onViewCreated replaces the bar's max with wordsIds.size() - 1 once the
     * lesson is loaded.
     */
    int maxProgress = 7;

    int lessonId = UNKNOWN_LESSON;
    /**
     * Words actually found in the repository, in lesson order. Ids with no matching word are
     * dropped, so this list can be shorter than wordsIds.
     */
    private List<RealmWord> words = new ArrayList<>();
    private List<Integer> wordsIds = new ArrayList<>();
    /**
     * Card bodies built once by TextUtils.makeBody and handed to TextUtils.prepareWords for every
     * card shown.
     */
    private SparseArrayCompat<List<Spannable>> childrens = new SparseArrayCompat<>();
    /**
     * Index of the current card in words, kept within 0 to words.size(). It equals words.size()
     * only when the end has been reached.
     */
    int position = 0;

    private boolean isEnglish = true;
    private String title;

    /**
     * Set when the finish dialog opens and never cleared here. After that, nextCard ignores every
     * call, so no further movement or second dialog can happen.
     */
    private boolean blockNext = false;

    @BindView(R.id.card_view_layout)
    View rootLayout;
    @BindView(R.id.study_layout_content_scroll_view)
    ScrollView scrollView;

    private MaterialDialog loadingDialog;
    private RealmLesson lesson;
    private RealmLevel level;
    Unbinder unbinder;
    private OnSwipeTouchListener onSwipeTouchListener;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_study, container, false);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progressBar.setMax(maxProgress);
        isEnglish = LanguageManager.isEnglish(view.getContext());
        Bundle args = getArguments();
        if (args != null) {
            lessonId = args.getInt("id", UNKNOWN_LESSON);
        }
        // On this path the loading dialog is never created, and the method returns before any
        // repository access.
        if (lessonId == UNKNOWN_LESSON) {
            showMessage(R.string.undefined_lesson);
            popBack();
            return;
        } else {
            loadingDialog = new MaterialDialog.Builder(view.getContext())
                    .cancelable(false)
                    .progress(true, 100)
                    .content(R.string.loading)
                    .build();
            loadingDialog.show();
        }
        lesson = repo.findLessonById(lessonId);
        level = repo.findLevelById(lesson.getLevelId());
        title = level.getName() + ": " + lesson.getName();
        Timber.d("Build study for level(%s), lesson(%s) with idsString: %s", level.getName(), lesson.getName(), lesson.getWordsIds());
        // lesson.getWords supplies the word ids, which the loop below resolves one by one.
        wordsIds = new ArrayList<>(lesson.getWords());
        // The max is size minus one so the bar is full on the last index. For example, 5 ids give
        // a max of 4, and the fifth card at position 4 fills the bar.
        progressBar.setMax(wordsIds.size() - 1);
        ArrayList<RealmWord> list =new ArrayList<>();


        for(Integer wordId: wordsIds){
            RealmWord word = repo.findWordById(wordId);
            // Ids without a word are skipped instead of failing, so card positions index the
            // filtered list rather than wordsIds.
            if(word != null){
                list.add(word);
            }

        }

        words = list;

        String colorPrimaryLight = getString(R.color.colorPrimaryLight);

        childrens = TextUtils.makeBody(view.getContext(), colorPrimaryLight, repo,
                list);


        title(title);
        // All loading above is done by direct repository calls on this thread, so the dialog can
        // be dismissed before the first card is drawn.
        loadingDialog.dismiss();
        // Shows the first card. With an empty word list, position 0 already equals words.size(),
        // so this goes straight to finishStudy.
        nextCard(0);
        // A right swipe goes back one card and a left swipe goes forward, matching the left and
        // right buttons.
        onSwipeTouchListener = new OnSwipeTouchListener(view.getContext()) {
            @Override
            public void onSwipeRight() {
                nextCard(position - 1);
            }

            @Override
            public void onSwipeLeft() {
                nextCard(position + 1);

            }

        };


        // The same listener is attached to the outer layout, the body and the scroll view, so a
        // swipe is caught whichever of them receives the touch. It is also passed to prepareWords
        // for each card.
        rootLayout.setOnTouchListener(onSwipeTouchListener);
        mBody.setOnTouchListener(onSwipeTouchListener);
        scrollView.setOnTouchListener(onSwipeTouchListener);




    }

    @Override
    public void onResume() {
        super.onResume();
        sendTrack("Study");
    }

    /**
     * position is clamped to [0, words.size()]. For example, with 5 words, nextCard(-1) shows
     * card 0 and nextCard(5) opens the finish dialog.
     */
    private void nextCard(int newPosition) {
        if(blockNext){
            return;
        }
        position = Math.min(Math.max(0, newPosition), words.size());
        mButtonLeft.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        mButtonRight.setVisibility(position <= words.size() ? View.VISIBLE : View.INVISIBLE);
          // The test uses the unclamped newPosition, which reaches words.size() exactly when
          // position was clamped to the end. In the else branch position is below words.size(), so
          // words.get(position) is in range.
          if(newPosition >= words.size()){
            finishStudy();
          } else {
              // The previous card's views are cleared before prepareWords fills mBody for the new
              // word.
              mBody.removeAllViews();
              progressBar.setProgress(position);
              RealmWord word = words.get(position);
              Timber.d("Setup word [%d] %s\n%s", word.getId(), word.getTitle(), word.toString());
              // The title goes through htmlItalicReplace with the marker "AmE" and is then
              // rendered as HTML.
              mTitle.setText(TextUtils.toHtml(TextUtils.htmlItalicReplace(word.getTitle(), "AmE", true)));
              TextUtils.prepareWords(isEnglish, mBody, word, childrens, getContext(), R.color.colorPrimaryLight, onSwipeTouchListener);
          }
    }

    private void finishStudy() {
        // Blocking first stops further taps or swipes from reaching nextCard. Because the dialog
        // is not cancelable, its button is the only way out.
        blockNext = true;
        new MaterialDialog.Builder(mButtonRight.getContext())
                .content("You have finished " + title)
                .cancelable(false)
                .neutralText(R.string.continue_text)
                .onNeutral((dialog, which) -> {
                    // The status is stored by its serialized name. shouldSync is set only for a
                    // logged-in user, and save is called in both cases.
                    lesson.setStatus(LessonStatus.REDO.getSerializeName());
                    if(repo.isUserLogined()){
                        lesson.setShouldSync(true);
                    }
                    repo.save(lesson);
                    dialog.dismiss();
                    popBack();
                })
                .show();
    }

    @Override
    void onLeftItemClick(View view) {
        popBack();
    }

    @Override
    void onRightItemClick(View view) {
        // Opens the dictionary for the lesson's level, passing the level id under the same "id"
        // key this fragment reads its own argument from.
        Bundle arg = new Bundle();
        arg.putInt("id", lesson.getLevelId());
        addFragment(FragmentDictionary.class, arg);
    }

    @Override
    public void updateUI() {
        title(title);
        setupLeftIcon(true, R.drawable.ic_menu);
        setupRightIcon(true, R.drawable.ic_open_book);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, so nextCard must not run once the view has
        // been destroyed.
        unbinder.unbind();
    }


    @OnClick({R.id.study_button_right_layout, R.id.study_button_left_layout})
    public void onViewClicked(View view) {
        // These ids are the button container layouts bound by the view binding, not the inner
        // study_button_left/right views that nextCard shows and hides.
        switch (view.getId()) {
            case R.id.study_button_right_layout:
                nextCard(position + 1);
                break;
            case R.id.study_button_left_layout:
                nextCard(position - 1);
                break;
        }
    }
}
